/*
 * Gives typed access to the views of the fragment_order_details layout, including two nested
 * bindings for the included order item and toolbar. It also holds the OrderDetailsViewModel that
 * feeds them. Every inflate and bind variant resolves to a ViewDataBinding helper with that layout
 * id and casts the result to this type. A subclass supplies setViewModel and the actual binding
 * logic.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.handsfree.OrderDetailsViewModel;

public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCollect;

  @NonNull
  public final AppCompatButton btnViewReceipt;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * A nested binding for the included order item; the subclass passes it the current Order on each
   * relevant pass.
   */
  @NonNull
  public final ItemOrderBinding iOrder;

  /**
   * A nested binding for the included toolbar layout; its views are reached through it rather than
   * directly.
   */
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final RecyclerView rvTracking;

  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDestinationLbl;

  @NonNull
  public final TextView tvLocationLbl;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OrderDetailsViewModel mViewModel;

  /**
   * Receives views and nested bindings already resolved by the subclass. _localFieldCount tells
   * the base class how many observable slots exist.
   */
  protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCollect, AppCompatButton btnViewReceipt,
      ConstraintLayout clParent, ItemOrderBinding iOrder, ToolbarBinding iToolbar,
      RecyclerView rvTracking, NestedScrollView svParent, TextView tvDestination,
      TextView tvDestinationLbl, TextView tvLocationLbl, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollect = btnCollect;
    this.btnViewReceipt = btnViewReceipt;
    this.clParent = clParent;
    this.iOrder = iOrder;
    this.iToolbar = iToolbar;
    this.rvTracking = rvTracking;
    this.svParent = svParent;
    this.tvDestination = tvDestination;
    this.tvDestinationLbl = tvDestinationLbl;
    this.tvLocationLbl = tvLocationLbl;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);

  @Nullable
  public OrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated views are not
    // added to it.
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the views come back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, null, false, component);
  }

  public static FragmentOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_order_details layout; the base bind
    // result is cast to this type.
    return (FragmentOrderDetailsBinding)bind(component, view, R.layout.fragment_order_details);
  }
}
