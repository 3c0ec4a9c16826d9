/*
 * Declares the binding for the system code item layout, exposing a root ConstraintLayout, a check
 * image and a title, and holding a SystemCode for a subclass to display. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those inflate or bind R.layout.item_system_code through ViewDataBinding, so every
 * entry point uses that layout.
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
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.SystemCode;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemSystemCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass's setSystemCode, which also schedules a rebind;
   * getSystemCode returns null until it is set.
   */
  @Bindable
  protected SystemCode mSystemCode;

  protected ItemSystemCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent,
      ImageView ivCheck,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }

  public abstract void setSystemCode(@Nullable SystemCode systemCode);

  @Nullable
  public SystemCode getSystemCode() {
    return mSystemCode;
  }

  @NonNull
  public static ItemSystemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated view its layout params, and with attachToRoot true the view is also
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is built, so the cast to this type rests on that
    // id being item_system_code.
    return ViewDataBinding.<ItemSystemCodeBinding>inflateInternal(inflater, R.layout.item_system_code, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSystemCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view starts detached and without a container's layout params.
    return ViewDataBinding.<ItemSystemCodeBinding>inflateInternal(inflater, R.layout.item_system_code, null, false, component);
  }

  public static ItemSystemCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.item_system_code, since that id
    // selects the binding class.
    return (ItemSystemCodeBinding)bind(component, view, R.layout.item_system_code);
  }
}
