/*
 * Holds typed references to the views of the fragment_request_pickup layout, together with the
 * RequestPickupViewModel that the layout displays, and offers static factories that inflate or
 * bind that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout id, and bind goes through ViewDataBinding's bind with that id. The concrete subclass that
 * fills these fields and implements setViewModel is therefore chosen by the data binding library,
 * not here.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.handsfree.RequestPickupViewModel;
import com.norlelio.mall.pyramid4.tools.LoadingButton;

/**
 * Fields are final and set once in the constructor; the three ItemScanQrBinding fields are
 * separate instances of the same included layout, told apart only by which slot the subclass
 * passes for each.
 */
public abstract class FragmentRequestPickupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LoadingButton btnCollect;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final ItemOrderReceiptBinding iReceipt;

  @NonNull
  public final ItemScanQrBinding iScanBag;

  @NonNull
  public final ItemScanQrBinding iScanReceipt;

  @NonNull
  public final ItemScanQrBinding iScanShop;

  @NonNull
  public final ItemOrderLocationBinding iShop;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView rvBags;

  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Text;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTotal;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected RequestPickupViewModel mViewModel;

  protected FragmentRequestPickupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, LoadingButton btnCollect, CheckBox cbTerms, ItemOrderReceiptBinding iReceipt,
      ItemScanQrBinding iScanBag, ItemScanQrBinding iScanReceipt, ItemScanQrBinding iScanShop,
      ItemOrderLocationBinding iShop, ToolbarBinding iToolbar, LinearLayout linearLayout3,
      RecyclerView rvBags, NestedScrollView svParent, TextView tvStep1, TextView tvStep1Text,
      TextView tvTerms, TextView tvTotal) {
    // _localFieldCount tells the base class how many observable slots the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnCollect = btnCollect;
    this.cbTerms = cbTerms;
    this.iReceipt = iReceipt;
    this.iScanBag = iScanBag;
    this.iScanReceipt = iScanReceipt;
    this.iScanShop = iScanShop;
    this.iShop = iShop;
    this.iToolbar = iToolbar;
    this.linearLayout3 = linearLayout3;
    this.rvBags = rvBags;
    this.svParent = svParent;
    this.tvStep1 = tvStep1;
    this.tvStep1Text = tvStep1Text;
    this.tvTerms = tvTerms;
    this.tvTotal = tvTotal;
  }

  public abstract void setViewModel(@Nullable RequestPickupViewModel mViewModel);

  @Nullable
  public RequestPickupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRequestPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true it also becomes the parent of
    // the inflated view.
    return ViewDataBinding.<FragmentRequestPickupBinding>inflateInternal(inflater, R.layout.fragment_request_pickup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequestPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentRequestPickupBinding>inflateInternal(inflater, R.layout.fragment_request_pickup, null, false, component);
  }

  public static FragmentRequestPickupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequestPickupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_request_pickup; the layout id
    // is passed so the library picks the binding class that matches.
    return (FragmentRequestPickupBinding)bind(component, view, R.layout.fragment_request_pickup);
  }
}
