/*
 * Declares the typed handle for the popular category item layout. It exposes the image card and
 * title text as final fields and holds the Category that the layout binds. A subclass provides
 * setCategory and fills the views. The static inflate and bind overloads use either the default
 * component or a given one, and all of them resolve through the item_popular_category layout id.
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
import com.norlelio.mall.pyramid4.models.Category;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemPopularCategoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Category mCategory;

  /**
   * The views come from the slots mapBindings filled. _localFieldCount is passed through unchanged
   * to ViewDataBinding.
   */
  protected ItemPopularCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvImage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the category, sets its dirty bit and schedules a rebind.
   */
  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  @NonNull
  public static ItemPopularCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopularCategoryBinding>inflateInternal(inflater, R.layout.item_popular_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root comes back unattached and its XML layout params are
    // not applied.
    return ViewDataBinding.<ItemPopularCategoryBinding>inflateInternal(inflater, R.layout.item_popular_category, null, false, component);
  }

  public static ItemPopularCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_popular_category layout, because the cast assumes a
    // binding of this type.
    return (ItemPopularCategoryBinding)bind(component, view, R.layout.item_popular_category);
  }
}
