/*
 * Declares typed views and a bindable Activity model for the item_activity layout, which holds a
 * MaterialCardView, an image, a LinearLayout and three text views. The binding logic sits in a
 * subclass that implements setActivity. This class stores the model field and offers inflate and
 * bind overloads. Each overload ends in ViewDataBinding's inflateInternal or bind with
 * item_activity, and uses DataBindingUtil's default component when none is given.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.Activity;

@SuppressWarnings("all")
public abstract class ItemActivityBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cvParent;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llSize;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Activity is com.norlelio.mall.pyramid4.models.Activity, not android.app.Activity. getActivity
     * returns this model, not the hosting screen.
     */
    @Bindable
    protected Activity mActivity;

    /**
     * The views arrive already resolved by the subclass and are stored as they are;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ItemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cvParent, ImageView ivImage, LinearLayout llSize, TextView tvDate,
            TextView tvDescription, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvParent = cvParent;
        this.ivImage = ivImage;
        this.llSize = llSize;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract so that the implementing subclass decides how a new model triggers a rebind; null
     * is accepted.
     */
    public abstract void setActivity(@Nullable Activity activity);

    @Nullable
    public Activity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root, when given, supplies layout params and is attached to
        // only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemActivityBinding>inflateInternal(inflater, R.layout.item_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @NonNull
    @Deprecated
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the item view comes back detached.
        return ViewDataBinding.<ItemActivityBinding>inflateInternal(inflater, R.layout.item_activity, null, false, component);
    }

    @NonNull
    public static ItemActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ItemActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned for item_activity to this type.
        return (ItemActivityBinding)bind(component, view, R.layout.item_activity);
    }
}
