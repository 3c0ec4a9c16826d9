/*
 * Abstract binding for extracted_account_profile_card. It exposes the root ConstraintLayout, the
 * profile MaterialCardView, a QR ImageView and two TextViews, and holds one layout variable of
 * type AccountViewModel. Instances come from inflate or bind, whose non-deprecated overloads add
 * DataBindingUtil's default component and defer to deprecated twins that pass
 * R.layout.extracted_account_profile_card on. setViewModel is abstract, so the concrete subclass
 * decides how a new model reaches the views.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.account.AccountViewModel;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ExtractedAccountProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final MaterialCardView cvProfile;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * This variable answers to BR.viewModel, which is id 30.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  protected ExtractedAccountProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent,
      MaterialCardView cvProfile,
      ImageView ivQr,
      TextView tvDate,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.cvProfile = cvProfile;
    this.ivQr = ivQr;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  /**
   * Returns the model last stored in mViewModel, which is null until one is assigned.
   */
  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ExtractedAccountProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedAccountProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExtractedAccountProfileCardBinding>inflateInternal(inflater, R.layout.extracted_account_profile_card, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedAccountProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedAccountProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<ExtractedAccountProfileCardBinding>inflateInternal(inflater, R.layout.extracted_account_profile_card, null, false, component);
  }

  public static ExtractedAccountProfileCardBinding bind(@NonNull View view) {
    // The default component is null unless the app installs one in DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedAccountProfileCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout for the cast to hold.
    return (ExtractedAccountProfileCardBinding)bind(component, view, R.layout.extracted_account_profile_card);
  }
}
