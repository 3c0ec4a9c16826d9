/*
 * Declares the typed view holder for the fragment_login_phone layout: its verify button, phone
 * number field and included toolbar binding, plus a bindable LoginPhoneViewModel slot. Every
 * static inflate and bind helper ends in ViewDataBinding.inflateInternal or bind with this layout
 * id, and these return the concrete subclass that implements setViewModel. Callers inflate or bind
 * first, then set the view model, so the subclass can push its values into the views.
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
import com.norlelio.mall.pyramid4.login.LoginPhoneViewModel;
import com.norlelio.mall.pyramid4.tools.LoadingButton;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnVerify;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final ToolbarBinding iToolbar;

  @Bindable
  protected LoginPhoneViewModel mViewModel;

  /**
   * _localFieldCount sizes the parent's table of observed fields; the three views are the ones the
   * subclass pulled out of the mapped view tree.
   */
  protected FragmentLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnVerify,
      AppCompatEditText etPhoneNumber,
      ToolbarBinding iToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.etPhoneNumber = etPhoneNumber;
    this.iToolbar = iToolbar;
  }

  public abstract void setViewModel(@Nullable LoginPhoneViewModel viewModel);

  @Nullable
  public LoginPhoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component, so any custom binding adapters come from whatever
   * component was set globally.
   */
  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginPhoneBinding>inflateInternal(inflater, R.layout.fragment_login_phone, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until someone adds
   * it.
   */
  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginPhoneBinding>inflateInternal(inflater, R.layout.fragment_login_phone, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_login_phone; the layout id lets the library check
   * the view's tag and return the matching subclass.
   */
  public static FragmentLoginPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginPhoneBinding)bind(component, view, R.layout.fragment_login_phone);
  }
}
