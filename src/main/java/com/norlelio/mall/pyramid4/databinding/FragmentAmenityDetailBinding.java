/*
 * Declares the typed data-binding holder for the amenity detail screen: public view fields, the
 * bindable AmenityDetailViewModel slot and static factories. The concrete subclass supplies
 * setViewModel and the binding logic. The factories here only route to the ViewDataBinding entry
 * points with the fragment_amenity_detail layout id, and use the default binding component unless
 * they are given one.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.amenities.AmenityDetailViewModel;

public abstract class FragmentAmenityDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBook;

  @NonNull
  public final AppCompatButton btnShop;

  @NonNull
  public final ToolbarDetailBinding iToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final NestedScrollView svParent;

  /**
   * Written by the subclass's setViewModel and read by getViewModel. While it is null, the detail
   * binding passes null strings to the image and the two texts.
   */
  @Bindable
  protected AmenityDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks. The detail
   * implementation passes 2: one for the amenity LiveData and one for the included toolbar.
   */
  protected FragmentAmenityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBook, AppCompatButton btnShop, ToolbarDetailBinding iToolbar,
      ImageView ivImage, LinearLayout llChild, NestedScrollView svParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBook = btnBook;
    this.btnShop = btnShop;
    this.iToolbar = iToolbar;
    this.ivImage = ivImage;
    this.llChild = llChild;
    this.svParent = svParent;
  }

  public abstract void setViewModel(@Nullable AmenityDetailViewModel viewModel);

  @Nullable
  public AmenityDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAmenityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both inflate forms that take no component delegate with
    // DataBindingUtil.getDefaultComponent(). They therefore behave like the deprecated overloads
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmenityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAmenityDetailBinding>inflateInternal(inflater, R.layout.fragment_amenity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmenityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmenityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAmenityDetailBinding>inflateInternal(inflater, R.layout.fragment_amenity_detail, null, false, component);
  }

  public static FragmentAmenityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmenityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding built for the view and layout id. The cast
    // assumes the view came from fragment_amenity_detail, whose binding class is this type or a
    // subclass of it.
    return (FragmentAmenityDetailBinding)bind(component, view, R.layout.fragment_amenity_detail);
  }
}
