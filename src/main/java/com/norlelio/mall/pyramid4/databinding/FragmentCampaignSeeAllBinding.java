/*
 * Holds direct references to the views of the campaign see-all layout: a ConstraintLayout root, an
 * included toolbar and a RecyclerView. inflate creates the layout and hands it to bind, which
 * looks each view up by id once and fails immediately if one is absent.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentCampaignSeeAllBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBinding iToolbar;

    @NonNull
    public final RecyclerView rvItem;

    private FragmentCampaignSeeAllBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ToolbarBinding iToolbar, @NonNull RecyclerView rvItem) {
        this.rootView = rootView;
        this.iToolbar = iToolbar;
        this.rvItem = rvItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCampaignSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCampaignSeeAllBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. The view is added by hand only when
        // attachToParent is true, and then parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_campaign_see_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCampaignSeeAllBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching. Breaking out of the labeled block therefore
        // leaves id on the first missing view, which the NullPointerException then names. The root
        // cast assumes the layout's top view is a ConstraintLayout.
        missingId: {
            id = R.id.i_toolbar;
            View iToolbar = ViewBindings.findChildViewById(rootView, id);
            if (iToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

            id = R.id.rv_item;
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
            if (rvItem == null) {
                break missingId;
            }

            return new FragmentCampaignSeeAllBinding((ConstraintLayout) rootView, binding_iToolbar,
                    rvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
