/*
 * Binds the fragment_voucher_catalogue layout to typed fields: a filter button, a toolbar wrapped
 * as a ToolbarBinding, a RecyclerView, a SwipeRefreshLayout and two text views. The inflate
 * overloads build the tree detached, attach it to a parent if asked, then pass it to bind. bind
 * resolves each ID in a fixed order, starting with btn_filter. It either returns a fully filled
 * binding or throws NullPointerException naming the first ID it could not find.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

@SuppressWarnings("all")
public final class FragmentVoucherCatalogueBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatButton, so the view under btn_filter must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton btnFilter;

    @NonNull
    public final ToolbarBinding iToolbar;

    @NonNull
    public final RecyclerView rvVouchers;

    /**
     * Only the reference is held; this class sets no listener on it.
     */
    @NonNull
    public final SwipeRefreshLayout srLayout;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvSearch;

    private FragmentVoucherCatalogueBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnFilter, @NonNull ToolbarBinding iToolbar,
            @NonNull RecyclerView rvVouchers, @NonNull SwipeRefreshLayout srLayout,
            @NonNull TextView tvFilter, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.iToolbar = iToolbar;
        this.rvVouchers = rvVouchers;
        this.srLayout = srLayout;
        this.tvFilter = tvFilter;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoucherCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate with no parent, so no parent layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoucherCatalogueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the returned View is the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_voucher_catalogue, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoucherCatalogueBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Breaking out of this block skips the return and leaves id at the lookup that failed; for
        // example, if only sr_layout is absent, btn_filter, i_toolbar and rv_vouchers are found,
        // then the break at sr_layout makes the message name sr_layout.
        missingId: {
            id = R.id.btn_filter;
            AppCompatButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }
            id = R.id.i_toolbar;
            View iToolbar = ViewBindings.findChildViewById(rootView, id);
            if (iToolbar == null) {
                break missingId;
            }
            // Wrapped right after the toolbar check and before rv_vouchers is looked up, so an
            // exception from ToolbarBinding.bind comes before any later missing-view error.
            ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);
            id = R.id.rv_vouchers;
            RecyclerView rvVouchers = ViewBindings.findChildViewById(rootView, id);
            if (rvVouchers == null) {
                break missingId;
            }
            id = R.id.sr_layout;
            SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }
            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }
            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }
            // Argument order must match the private constructor, which puts btnFilter ahead of the
            // toolbar; the root cast requires a ConstraintLayout.
            return new FragmentVoucherCatalogueBinding((ConstraintLayout) rootView, btnFilter,
                    binding_iToolbar, rvVouchers, srLayout, tvFilter, tvSearch);
        }
        // getResourceName resolves the stored ID against the root view's resources to build a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
