/*
 * Declares the data-binding contract for the receipt details screen, exposing the included
 * toolbar's binding and the status ImageView. A concrete subclass implements setViewModel, which
 * stores a ReceiptDetailsViewModel that getViewModel returns. The inflate and bind overloads all
 * resolve against R.layout.fragment_receipt_details; the ones without a component argument use
 * DataBindingUtil's default.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.rewards.ReceiptDetailsViewModel;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentReceiptDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final ImageView ivStatus;

  @Bindable
  protected ReceiptDetailsViewModel mViewModel;

  /**
   * The local field count is handed to ViewDataBinding so it can size its table of observed
   * fields.
   */
  protected FragmentReceiptDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding iToolbar,
      ImageView ivStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    this.ivStatus = ivStatus;
  }

  public abstract void setViewModel(@Nullable ReceiptDetailsViewModel viewModel);

  @Nullable
  public ReceiptDetailsViewModel getViewModel() {
    // May return null if no view model has been assigned yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is a deprecated overload; the three-argument form above calls it with the default
    // component.
    return ViewDataBinding.<FragmentReceiptDetailsBinding>inflateInternal(inflater, R.layout.fragment_receipt_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with no attachment, so the caller adds the returned root to a view
    // hierarchy.
    return ViewDataBinding.<FragmentReceiptDetailsBinding>inflateInternal(inflater, R.layout.fragment_receipt_details, null, false, component);
  }

  public static FragmentReceiptDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_receipt_details.
    return (FragmentReceiptDetailsBinding)bind(component, view, R.layout.fragment_receipt_details);
  }
}
