/*
 * Declares the data-binding view of the extracted_rewards_my_vouchers layout, holding a see-all
 * button, a ConstraintLayout container and a RecyclerView of the user's vouchers as final fields.
 * The inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. Callers that pass no component get
 * DataBindingUtil.getDefaultComponent(). ExtractedRewardsMyVouchersBindingImpl extends this class
 * and supplies the view references. No bindable variables are declared.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ExtractedRewardsMyVouchersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSeeAll;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RecyclerView rvMyVouchers;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ExtractedRewardsMyVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSeeAll,
      ConstraintLayout clParent,
      RecyclerView rvMyVouchers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeAll = btnSeeAll;
    this.clParent = clParent;
    this.rvMyVouchers = rvMyVouchers;
  }

  @NonNull
  public static ExtractedRewardsMyVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates, so root and attachToRoot have the same meaning as
    // in the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedRewardsMyVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true; root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<ExtractedRewardsMyVouchersBinding>inflateInternal(inflater, R.layout.extracted_rewards_my_vouchers, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedRewardsMyVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedRewardsMyVouchersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root has no parent and no parent-supplied layout
    // params.
    return ViewDataBinding.<ExtractedRewardsMyVouchersBinding>inflateInternal(inflater, R.layout.extracted_rewards_my_vouchers, null, false, component);
  }

  public static ExtractedRewardsMyVouchersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedRewardsMyVouchersBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an
    // extracted_rewards_my_vouchers layout.
    return (ExtractedRewardsMyVouchersBinding)bind(component, view, R.layout.extracted_rewards_my_vouchers);
  }
}
