/*
 * Binds the fragment_universal_search layout, a SearchView and a RecyclerView, to typed fields.
 * inflate builds the view tree detached and passes it to bind. bind resolves rv_search and then
 * sv_search by ID, and returns the binding or throws NullPointerException naming the first view it
 * cannot find. This layout has no toolbar, so every field is a plain view.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

@SuppressWarnings("all")
public final class FragmentUniversalSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSearch;

    /**
     * This is the AppCompat SearchView; a view of another class under sv_search would make the
     * typed assignment in bind throw ClassCastException.
     */
    @NonNull
    public final SearchView svSearch;

    private FragmentUniversalSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvSearch, @NonNull SearchView svSearch) {
        this.rootView = rootView;
        this.rvSearch = rvSearch;
        this.svSearch = svSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUniversalSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUniversalSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies layout params, and attaching is a separate step so the
        // returned binding wraps this root; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_universal_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUniversalSearchBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookup order decides which ID the error reports: if both views are missing, the
            // message names rv_search.
            id = R.id.rv_search;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }
            id = R.id.sv_search;
            SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
            if (svSearch == null) {
                break missingId;
            }
            return new FragmentUniversalSearchBinding((ConstraintLayout) rootView, rvSearch,
                    svSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
