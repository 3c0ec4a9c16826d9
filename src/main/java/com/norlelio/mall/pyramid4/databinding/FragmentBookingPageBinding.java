/*
 * Declares the typed references of the booking page layout, namely a LoadingButton, two
 * AppCompatEditText fields and an included toolbar binding, together with its BookingPageViewModel
 * variable and the static factories for the binding. Inflate overloads create a new view tree, and
 * bind overloads wrap an existing one; both resolve the concrete class through ViewDataBinding
 * using R.layout.fragment_booking_page. The view model is set through setViewModel, whose body the
 * concrete subclass supplies.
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
import com.norlelio.mall.pyramid4.amenities.BookingPageViewModel;
import com.norlelio.mall.pyramid4.tools.LoadingButton;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentBookingPageBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnBook;

  @NonNull
  public final AppCompatEditText etDate;

  @NonNull
  public final AppCompatEditText etTime;

  /**
   * The toolbar is an included layout, so it is held as its own binding with its own views and
   * variables.
   */
  @NonNull
  public final ToolbarBinding iToolbar;

  @Bindable
  protected BookingPageViewModel mViewModel;

  protected FragmentBookingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnBook,
      AppCompatEditText etDate,
      AppCompatEditText etTime,
      ToolbarBinding iToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBook = btnBook;
    this.etDate = etDate;
    this.etTime = etTime;
    this.iToolbar = iToolbar;
  }

  /**
   * Callers should use this instead of writing the protected mViewModel, because the concrete
   * class provides what happens beyond storing the value.
   */
  public abstract void setViewModel(@Nullable BookingPageViewModel viewModel);

  @Nullable
  public BookingPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBookingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, and the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingPageBinding>inflateInternal(inflater, R.layout.fragment_booking_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false leaves the new root detached for the caller to add.
    return ViewDataBinding.<FragmentBookingPageBinding>inflateInternal(inflater, R.layout.fragment_booking_page, null, false, component);
  }

  public static FragmentBookingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the given view, and the result is cast to this
    // type.
    return (FragmentBookingPageBinding)bind(component, view, R.layout.fragment_booking_page);
  }
}
