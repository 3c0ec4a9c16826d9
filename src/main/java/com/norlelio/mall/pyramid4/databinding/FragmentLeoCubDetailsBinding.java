/*
 * Declares the data-binding view holder for the fragment_leo_cub_details layout. It exposes the
 * add LoadingButton, four AppCompatEditText fields, an included toolbar binding and a
 * NestedScrollView, along with a bindable LeoCubDetailsViewModel. The non-deprecated inflate and
 * bind overloads pass the default DataBindingComponent to their deprecated counterparts, which
 * hand the layout id to ViewDataBinding's inflateInternal or bind. The view model reaches the
 * layout only through the abstract setViewModel that a concrete subclass supplies.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.mall.LeoCubDetailsViewModel;
import com.norlelio.mall.pyramid4.tools.LoadingButton;

public abstract class FragmentLeoCubDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnAdd;

  @NonNull
  public final AppCompatEditText etBirthday;

  @NonNull
  public final AppCompatEditText etGender;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etNric;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final NestedScrollView nsvChild;

  /**
   * Only read here through getViewModel; nothing in this class assigns it.
   */
  @Bindable
  protected LeoCubDetailsViewModel mViewModel;

  /**
   * Each view field is assigned once from the views the subclass resolved, so they stay fixed for
   * the binding's lifetime.
   */
  protected FragmentLeoCubDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingButton btnAdd, AppCompatEditText etBirthday,
      AppCompatEditText etGender, AppCompatEditText etName, AppCompatEditText etNric,
      ToolbarBinding iToolbar, NestedScrollView nsvChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.etBirthday = etBirthday;
    this.etGender = etGender;
    this.etName = etName;
    this.etNric = etNric;
    this.iToolbar = iToolbar;
    this.nsvChild = nsvChild;
  }

  public abstract void setViewModel(@Nullable LeoCubDetailsViewModel viewModel);

  @Nullable
  public LeoCubDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLeoCubDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeoCubDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is also added to root.
    return ViewDataBinding.<FragmentLeoCubDetailsBinding>inflateInternal(inflater, R.layout.fragment_leo_cub_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeoCubDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeoCubDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflated with no parent, so no parent layout params are applied and the caller adds
    // getRoot() itself.
    return ViewDataBinding.<FragmentLeoCubDetailsBinding>inflateInternal(inflater, R.layout.fragment_leo_cub_details, null, false, component);
  }

  @NonNull
  public static FragmentLeoCubDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeoCubDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_leo_cub_details, since bind looks up the
    // concrete class by that id.
    return (FragmentLeoCubDetailsBinding)bind(component, view, R.layout.fragment_leo_cub_details);
  }
}
