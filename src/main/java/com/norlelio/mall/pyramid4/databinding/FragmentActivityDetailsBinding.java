/*
 * Declares the typed data-binding contract for the activity-details screen. It keeps final
 * references to the redeem button, included toolbar binding, image, child container, task list and
 * scroll root, plus the view model the layout reads. A concrete subclass supplies setViewModel and
 * the binding logic. The static inflate and bind helpers route through ViewDataBinding, which
 * picks that subclass from the layout id, and the non-deprecated overloads only add
 * DataBindingUtil's default component.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.activity.ActivityDetailsViewModel;
import com.norlelio.mall.pyramid4.tools.LoadingButton;

public abstract class FragmentActivityDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LoadingButton btnRedeem;

    @NonNull
    public final ToolbarDetailBinding iToolbar;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llChild;

    @NonNull
    public final RecyclerView rvTask;

    @NonNull
    public final NestedScrollView svParent;

    @Bindable
    protected ActivityDetailsViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected FragmentActivityDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LoadingButton btnRedeem, ToolbarDetailBinding iToolbar,
        ImageView ivImage, LinearLayout llChild, RecyclerView rvTask, NestedScrollView svParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRedeem = btnRedeem;
        this.iToolbar = iToolbar;
        this.ivImage = ivImage;
        this.llChild = llChild;
        this.rvTask = rvTask;
        this.svParent = svParent;
    }

    /**
     * Abstract so the implementation can mark its state dirty and schedule a rebind when the model
     * is replaced; null is accepted.
     */
    public abstract void setViewModel(@Nullable ActivityDetailsViewModel viewModel);

    @Nullable
    public ActivityDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean) }
     */
    @NonNull
    @Deprecated
    public static FragmentActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates fragment_activity_details and returns the binding for it, typed
        // by the explicit type argument.
        return ViewDataBinding.<FragmentActivityDetailsBinding>inflateInternal(inflater, R.layout.fragment_activity_details, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 
     * @deprecated use {@link #inflate(LayoutInflater) }
     */
    @NonNull
    @Deprecated
    public static FragmentActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentActivityDetailsBinding>inflateInternal(inflater, R.layout.fragment_activity_details, null, false, component);
    }

    @NonNull
    public static FragmentActivityDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 
     * @deprecated use {@link #bind(View) }
     */
    @NonNull
    @Deprecated
    public static FragmentActivityDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The static ViewDataBinding.bind looks up the binding for this layout id on an already
        // inflated view, and the result is cast to this type.
        return (FragmentActivityDetailsBinding)bind(component, view, R.layout.fragment_activity_details);
    }
}
