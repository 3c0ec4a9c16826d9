/*
 * Gives typed access to the tvName view of the item_leo_cub layout and holds the
 * SupplementaryMember shown there. Callers get an instance from one of the static inflate or bind
 * methods, and each of them reaches ViewDataBinding with the R.layout.item_leo_cub id.
 * setSupplementaryMember is left to a concrete subclass, which stores the model in
 * mSupplementaryMember and schedules the text update.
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
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.SupplementaryMember;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemLeoCubBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * getSupplementaryMember reads this field back. Only the subclass setter writes it, so it stays
   * null until that setter runs.
   */
  @Bindable
  protected SupplementaryMember mSupplementaryMember;

  protected ItemLeoCubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setSupplementaryMember(@Nullable SupplementaryMember SupplementaryMember);

  @Nullable
  public SupplementaryMember getSupplementaryMember() {
    return mSupplementaryMember;
  }

  @NonNull
  public static ItemLeoCubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component registered with DataBindingUtil, so this acts as the
    // four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeoCubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeoCubBinding>inflateInternal(inflater, R.layout.item_leo_cub, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeoCubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeoCubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false. The inflated root therefore gets no layout
    // params from a container, and the caller must add it to one.
    return ViewDataBinding.<ItemLeoCubBinding>inflateInternal(inflater, R.layout.item_leo_cub, null, false, component);
  }

  public static ItemLeoCubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeoCubBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLeoCubBinding)bind(component, view, R.layout.item_leo_cub);
  }
}
