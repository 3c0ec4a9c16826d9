/*
 * Declares the binding for the item_all_filter layout: it exposes the root ConstraintLayout and
 * the title TextView and holds the bindable CategoryFilter. Writing the filter into the view is
 * left to the concrete subclass through the abstract setFilter. The static inflate overloads build
 * a new view tree from the layout, and bind attaches to a view that already exists. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.CategoryFilter;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemAllFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CategoryFilter mFilter;

  protected ItemAllFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.tvTitle = tvTitle;
  }

  public abstract void setFilter(@Nullable CategoryFilter filter);

  @Nullable
  public CategoryFilter getFilter() {
    return mFilter;
  }

  @NonNull
  public static ItemAllFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllFilterBinding>inflateInternal(inflater, R.layout.item_all_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout parameters until the caller adds
    // it somewhere.
    return ViewDataBinding.<ItemAllFilterBinding>inflateInternal(inflater, R.layout.item_all_filter, null, false, component);
  }

  public static ItemAllFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_all_filter for the returned binding to be of this
    // type and the cast to succeed.
    return (ItemAllFilterBinding)bind(component, view, R.layout.item_all_filter);
  }
}
