/*
 * Typed handle for the item_universal_search_header layout: a see-all button and a title text view
 * fixed once in the constructor, a bindable title string whose setter subclasses provide, and
 * static factories that inflate the layout or attach to an already inflated view. Inflate
 * overloads route to ViewDataBinding.inflateInternal with R.layout.item_universal_search_header,
 * and bind overloads route to ViewDataBinding.bind, with DataBindingUtil's default component
 * filled in by the shorter forms.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;
import java.lang.String;

public abstract class ItemUniversalSearchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSeeAll;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  protected ItemUniversalSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSeeAll,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeAll = btnSeeAll;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemUniversalSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUniversalSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUniversalSearchHeaderBinding>inflateInternal(inflater, R.layout.item_universal_search_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUniversalSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUniversalSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: with a null parent and attach set to false, the caller must add the root
    // to a view group.
    return ViewDataBinding.<ItemUniversalSearchHeaderBinding>inflateInternal(inflater, R.layout.item_universal_search_header, null, false, component);
  }

  public static ItemUniversalSearchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUniversalSearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding that the generic bind builds; the cast holds
    // only for views from item_universal_search_header.
    return (ItemUniversalSearchHeaderBinding)bind(component, view, R.layout.item_universal_search_header);
  }
}
