/*
 * Declares the typed handle for the scan QR item layout. It exposes the root card and a title text
 * as final fields and holds a single String as its bound value. A subclass provides setString and
 * decides how the views use it. The static inflate and bind overloads use either the default
 * component or a given one, and all of them resolve through the item_scan_qr layout id.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;
import java.lang.String;

public abstract class ItemScanQrBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mString;

  /**
   * The two views arrive from the slots mapBindings filled and are stored unchanged.
   */
  protected ItemScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvParent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvParent = cvParent;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setString(@Nullable String string);

  @Nullable
  public String getString() {
    return mString;
  }

  @NonNull
  public static ItemScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be a non-null parent for the new view.
    return ViewDataBinding.<ItemScanQrBinding>inflateInternal(inflater, R.layout.item_scan_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is returned unattached and its XML layout params are
    // not applied.
    return ViewDataBinding.<ItemScanQrBinding>inflateInternal(inflater, R.layout.item_scan_qr, null, false, component);
  }

  public static ItemScanQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_scan_qr layout, because the cast assumes a binding of
    // this type.
    return (ItemScanQrBinding)bind(component, view, R.layout.item_scan_qr);
  }
}
