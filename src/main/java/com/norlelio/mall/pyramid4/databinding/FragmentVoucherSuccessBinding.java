/*
 * Declares the typed view fields and the bindable voucherNo value for the fragment_voucher_success
 * layout, and leaves the binding logic to a subclass that implements setVoucherNo. Each inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout. The
 * overloads without a component argument fill in DataBindingUtil's default component first.
 * Callers set the voucher number through setVoucherNo and read it back with getVoucherNo, which
 * returns the stored field as it is.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

@SuppressWarnings("all")
public abstract class FragmentVoucherSuccessBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnOk;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVoucherNo;

    /**
     * Written by the subclass setter and read by getVoucherNo; it may be null, and it is null
     * until the setter is first called.
     */
    @Bindable
    protected String mVoucherNo;

    /**
     * Passes the component, root and local field count to ViewDataBinding, then stores the views
     * the subclass resolved; nothing here checks them for null.
     */
    protected FragmentVoucherSuccessBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton btnOk, ImageView ivImage,
            TextView tvDescription, TextView tvTitle, TextView tvVoucherNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.ivImage = ivImage;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvVoucherNo = tvVoucherNo;
    }

    /**
     * Abstract so that the subclass can mark the value dirty and schedule a rebind as well as
     * store it.
     */
    public abstract void setVoucherNo(@Nullable String voucherNo);

    @Nullable
    public String getVoucherNo() {
        return mVoucherNo;
    }

    @NonNull
    public static FragmentVoucherSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component, so root and attachToRoot
        // keep their usual inflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentVoucherSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentVoucherSuccessBinding>inflateInternal(inflater, R.layout.fragment_voucher_success, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVoucherSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static FragmentVoucherSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the binding's root comes back detached.
        return ViewDataBinding.<FragmentVoucherSuccessBinding>inflateInternal(inflater, R.layout.fragment_voucher_success, null, false, component);
    }

    @NonNull
    public static FragmentVoucherSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentVoucherSuccessBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The superclass bind returns a ViewDataBinding for this layout, and the cast narrows it
        // to this type.
        return (FragmentVoucherSuccessBinding)bind(component, view, R.layout.fragment_voucher_success);
    }
}
