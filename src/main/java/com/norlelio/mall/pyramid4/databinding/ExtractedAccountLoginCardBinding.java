/*
 * Abstract binding for extracted_account_login_card that exposes its root ConstraintLayout and the
 * login MaterialCardView. Instances come from inflate or bind. The non-deprecated overloads add
 * DataBindingUtil's default component and call their deprecated twins, which hand
 * R.layout.extracted_account_login_card to inflateInternal or ViewDataBinding.bind. The app's
 * mapper chooses the concrete class from that layout id.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ExtractedAccountLoginCardBinding extends ViewDataBinding {
  /**
   * The layout's root: the subclass passes slot 0 of its bindings array here.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * The view with id cv_login, which is slot 1 in the subclass.
   */
  @NonNull
  public final MaterialCardView cvLogin;

  protected ExtractedAccountLoginCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent,
      MaterialCardView cvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.cvLogin = cvLogin;
  }

  @NonNull
  public static ExtractedAccountLoginCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true also adds the inflated views to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedAccountLoginCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExtractedAccountLoginCardBinding>inflateInternal(inflater, R.layout.extracted_account_login_card, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedAccountLoginCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedAccountLoginCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no parent layout params and stays detached.
    return ViewDataBinding.<ExtractedAccountLoginCardBinding>inflateInternal(inflater, R.layout.extracted_account_login_card, null, false, component);
  }

  public static ExtractedAccountLoginCardBinding bind(@NonNull View view) {
    // The view must come from this layout for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedAccountLoginCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExtractedAccountLoginCardBinding)bind(component, view, R.layout.extracted_account_login_card);
  }
}
