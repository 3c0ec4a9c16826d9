/*
 * Holds typed references to the categories screen's views: two cards, an included search layout,
 * two RecyclerViews and a NestedScrollView under a ConstraintLayout root. Callers either inflate
 * the layout or wrap an existing tree, and both paths end in bind. bind resolves every view by id
 * in a fixed order and builds the holder only if all six are present.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;

public final class FragmentCategoriesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cvMap;

    @NonNull
    public final MaterialCardView cvRoutePlanner;

    @NonNull
    public final ExtractedSearchLayoutBinding iSearch;

    @NonNull
    public final RecyclerView rvCategories;

    @NonNull
    public final RecyclerView rvTopCategories;

    @NonNull
    public final NestedScrollView svParent;

    private FragmentCategoriesBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull MaterialCardView cvMap, @NonNull MaterialCardView cvRoutePlanner,
                                      @NonNull ExtractedSearchLayoutBinding iSearch, @NonNull RecyclerView rvCategories,
                                      @NonNull RecyclerView rvTopCategories, @NonNull NestedScrollView svParent) {
        this.rootView = rootView;
        this.cvMap = cvMap;
        this.cvRoutePlanner = cvRoutePlanner;
        this.iSearch = iSearch;
        this.rvCategories = rvCategories;
        this.rvTopCategories = rvTopCategories;
        this.svParent = svParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that parent only supplies layout params. Attaching
        // happens afterwards through addView, so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.fragment_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoriesBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, cv_map first and sv_parent last. If both rv_categories and
        // sv_parent are missing, id holds rv_categories when the block is left, so the error names
        // only that one.
        missingId: {
            id = R.id.cv_map;
            MaterialCardView cvMap = ViewBindings.findChildViewById(rootView, id);
            if (cvMap == null) {
                break missingId;
            }

            id = R.id.cv_route_planner;
            MaterialCardView cvRoutePlanner = ViewBindings.findChildViewById(rootView, id);
            if (cvRoutePlanner == null) {
                break missingId;
            }

            id = R.id.i_search;
            View iSearch = ViewBindings.findChildViewById(rootView, id);
            if (iSearch == null) {
                break missingId;
            }
            // The search include's root view is passed to its own binding class and stored as that
            // binding rather than as a bare view.
            ExtractedSearchLayoutBinding binding_iSearch = ExtractedSearchLayoutBinding.bind(iSearch);

            id = R.id.rv_categories;
            RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvCategories == null) {
                break missingId;
            }

            id = R.id.rv_top_categories;
            RecyclerView rvTopCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvTopCategories == null) {
                break missingId;
            }

            id = R.id.sv_parent;
            NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
            if (svParent == null) {
                break missingId;
            }

            // Reaching this line means every lookup succeeded. The cast requires the layout's top
            // view to be a ConstraintLayout.
            return new FragmentCategoriesBinding((ConstraintLayout) rootView, cvMap, cvRoutePlanner,
                    binding_iSearch, rvCategories, rvTopCategories, svParent);
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
