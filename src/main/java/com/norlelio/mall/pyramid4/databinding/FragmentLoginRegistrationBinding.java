/*
 * Declares the view holder for fragment_login_registration: a register button, four text fields
 * (etEmail, etName, etOtp, etPassword) and an included toolbar binding. It has no bindable
 * variable, so its only job is to hand typed view references to screen code. The static inflate
 * and bind helpers all resolve through ViewDataBinding with this layout id and return the concrete
 * subclass.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.tools.LoadingButton;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentLoginRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnRegister;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etOtp;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ToolbarBinding iToolbar;

  /**
   * Fields are assigned in the order the subclass passes them, taken from fixed slots of the
   * mapped bindings array; _localFieldCount goes to the parent's observer table.
   */
  protected FragmentLoginRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnRegister,
      AppCompatEditText etEmail,
      AppCompatEditText etName,
      AppCompatEditText etOtp,
      AppCompatEditText etPassword,
      ToolbarBinding iToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etOtp = etOtp;
    this.etPassword = etPassword;
    this.iToolbar = iToolbar;
  }

  /**
   * Inflates under root and adds the result to it when attachToRoot is true; the default component
   * supplies any custom binding adapters.
   */
  @NonNull
  public static FragmentLoginRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginRegistrationBinding>inflateInternal(inflater, R.layout.fragment_login_registration, root, attachToRoot, component);
  }

  /**
   * No parent is used, so layout params from a container are not applied until the root is added.
   */
  @NonNull
  public static FragmentLoginRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginRegistrationBinding>inflateInternal(inflater, R.layout.fragment_login_registration, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_login_registration; the mapper checks its tag
   * and rejects a view from any other layout.
   */
  public static FragmentLoginRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginRegistrationBinding)bind(component, view, R.layout.fragment_login_registration);
  }
}
