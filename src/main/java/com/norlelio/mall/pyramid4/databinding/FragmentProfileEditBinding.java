/*
 * Declares the data-binding contract for the profile edit form: eleven AppCompatEditText fields,
 * the binding of the included toolbar and the NestedScrollView around them. A concrete subclass
 * supplies setViewModel, and getViewModel reads the protected mViewModel field. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_profile_edit, and each
 * bind overload ends in ViewDataBinding.bind with the same layout. The overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent(), so callers never
 * choose one.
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
import com.norlelio.mall.pyramid4.account.ProfileEditViewModel;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etBirthday;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etEthnicity;

  @NonNull
  public final AppCompatEditText etGender;

  @NonNull
  public final AppCompatEditText etHotelNo;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etNric;

  @NonNull
  public final AppCompatEditText etPassport;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatEditText etPreferredName;

  @NonNull
  public final AppCompatEditText etState;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final NestedScrollView nsvChild;

  @Bindable
  protected ProfileEditViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * iToolbar arrives as a nested binding object rather than a plain view.
   */
  protected FragmentProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etBirthday,
      AppCompatEditText etEmail,
      AppCompatEditText etEthnicity,
      AppCompatEditText etGender,
      AppCompatEditText etHotelNo,
      AppCompatEditText etName,
      AppCompatEditText etNric,
      AppCompatEditText etPassport,
      AppCompatEditText etPhoneNumber,
      AppCompatEditText etPreferredName,
      AppCompatEditText etState,
      ToolbarBinding iToolbar,
      NestedScrollView nsvChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBirthday = etBirthday;
    this.etEmail = etEmail;
    this.etEthnicity = etEthnicity;
    this.etGender = etGender;
    this.etHotelNo = etHotelNo;
    this.etName = etName;
    this.etNric = etNric;
    this.etPassport = etPassport;
    this.etPhoneNumber = etPhoneNumber;
    this.etPreferredName = etPreferredName;
    this.etState = etState;
    this.iToolbar = iToolbar;
    this.nsvChild = nsvChild;
  }

  public abstract void setViewModel(@Nullable ProfileEditViewModel viewModel);

  @Nullable
  public ProfileEditViewModel getViewModel() {
    // Returns null before any view model has been stored, so callers must check for null.
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, which is marked deprecated, using the default
    // component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; with a null root it is not
    // attached anywhere.
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, null, false, component);
  }

  public static FragmentProfileEditBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_profile_edit, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, because ViewDataBinding.bind is given
    // R.layout.fragment_profile_edit to choose the binding type.
    return (FragmentProfileEditBinding)bind(component, view, R.layout.fragment_profile_edit);
  }
}
