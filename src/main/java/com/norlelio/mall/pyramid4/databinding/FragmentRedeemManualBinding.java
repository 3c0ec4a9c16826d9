/*
 * Declares the data-binding contract for manual code redemption, exposing a LoadingButton for
 * submit, the code entry field and the included toolbar's binding. A concrete subclass implements
 * setViewModel, which stores a RedeemManualViewModel that getViewModel reads back. Every inflate
 * and bind overload resolves against R.layout.fragment_redeem_manual, and the overloads without a
 * component pass DataBindingUtil's default.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.general.RedeemManualViewModel;
import com.norlelio.mall.pyramid4.tools.LoadingButton;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentRedeemManualBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnSubmit;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final ToolbarBinding iToolbar;

  /**
   * Protected so the subclass can assign it, and it stays null until a view model is set.
   */
  @Bindable
  protected RedeemManualViewModel mViewModel;

  /**
   * The local field count sets how many observable slots ViewDataBinding reserves for the
   * subclass.
   */
  protected FragmentRedeemManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnSubmit,
      AppCompatEditText etCode,
      ToolbarBinding iToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.iToolbar = iToolbar;
  }

  public abstract void setViewModel(@Nullable RedeemManualViewModel viewModel);

  @Nullable
  public RedeemManualViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentRedeemManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload; the non-deprecated three-argument form calls it with the default
    // component.
    return ViewDataBinding.<FragmentRedeemManualBinding>inflateInternal(inflater, R.layout.fragment_redeem_manual, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedeemManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedeemManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment; the caller attaches the returned root.
    return ViewDataBinding.<FragmentRedeemManualBinding>inflateInternal(inflater, R.layout.fragment_redeem_manual, null, false, component);
  }

  public static FragmentRedeemManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedeemManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_redeem_manual.
    return (FragmentRedeemManualBinding)bind(component, view, R.layout.fragment_redeem_manual);
  }
}
