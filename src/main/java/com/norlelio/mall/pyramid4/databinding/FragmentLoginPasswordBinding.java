/*
 * Base of a data binding for the fragment_login_password layout: it holds seven views, including
 * the included toolbar binding, and a bindable LoginPasswordViewModel. A subclass implements
 * setViewModel. The inflate and bind overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), and the overloads with a component hand the layout id to
 * ViewDataBinding.inflateInternal or bind, which return the binding for that layout.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.login.LoginPasswordViewModel;
import com.norlelio.mall.pyramid4.tools.LoadingButton;

public abstract class FragmentLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnResetPass;

  @NonNull
  public final LoadingButton btnSignIn;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final NestedScrollView nsvChild;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Protected so the subclass's setViewModel can store it; getViewModel returns null until a view
   * model is set.
   */
  @Bindable
  protected LoginPasswordViewModel mViewModel;

  protected FragmentLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnResetPass, LoadingButton btnSignIn, EditText etPassword,
      ToolbarBinding iToolbar, NestedScrollView nsvChild, TextView tvPassword,
      TextView tvPhoneNumber) {
    // _localFieldCount is the number of observed fields the subclass tracks, passed through to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPass = btnResetPass;
    this.btnSignIn = btnSignIn;
    this.etPassword = etPassword;
    this.iToolbar = iToolbar;
    this.nsvChild = nsvChild;
    this.tvPassword = tvPassword;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  public abstract void setViewModel(@Nullable LoginPasswordViewModel viewModel);

  @Nullable
  public LoginPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the root and attachToRoot through, so the new view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned binding's root is detached.
    return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, null, false, component);
  }

  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the result is the binding for fragment_login_password; the cast
    // assumes the view was inflated from that layout.
    return (FragmentLoginPasswordBinding)bind(component, view, R.layout.fragment_login_password);
  }
}
