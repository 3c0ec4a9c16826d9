/*
 * Declares the typed references of the account screen layout, namely two included card bindings
 * and six text views, together with the AccountViewModel variable and the static factories that
 * create the binding. Inflate overloads build a new view tree, and bind overloads wrap an existing
 * one. Every path ends in ViewDataBinding with R.layout.fragment_account, which creates the
 * concrete subclass. The view model is set through the abstract setViewModel, so the subclass can
 * mark it dirty and schedule a rebind.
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
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.account.AccountViewModel;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final ExtractedAccountLoginCardBinding iLoginCard;

  @NonNull
  public final ExtractedAccountProfileCardBinding iProfileCard;

  @NonNull
  public final TextView tvAboutSunway;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @Bindable
  protected AccountViewModel mViewModel;

  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtractedAccountLoginCardBinding iLoginCard,
      ExtractedAccountProfileCardBinding iProfileCard,
      TextView tvAboutSunway,
      TextView tvAppInfo,
      TextView tvLogin,
      TextView tvLogout,
      TextView tvPrivacy,
      TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iLoginCard = iLoginCard;
    this.iProfileCard = iProfileCard;
    this.tvAboutSunway = tvAboutSunway;
    this.tvAppInfo = tvAppInfo;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
  }

  /**
   * Callers should use this rather than writing mViewModel, because the concrete setter also flags
   * the change and requests a rebind.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    // Returns the last value passed to setViewModel, or null if it has never been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; the layout id picks the
    // binding class that is returned.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the new root stays detached until the caller adds it.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
