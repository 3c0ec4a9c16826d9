/*
 * Abstract data-binding type for the map search layout. It exposes the layout's views as final
 * fields and holds the bindable MapSearchViewModel, whose setter each concrete subclass provides.
 * The static inflate and bind methods inflate or attach the layout through ViewDataBinding and
 * return the instance the data binding library creates for it.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.map.MapSearchViewModel;

public abstract class FragmentMapSearchBinding extends ViewDataBinding {

    @NonNull public final ConstraintLayout clSourceSearch;

    @NonNull public final MaterialCardView cvSearch;

    @NonNull public final EditText etSearch;

    @NonNull public final View extraSpace;

    @NonNull public final RecyclerView rvShop;

    @NonNull public final ConstraintLayout searchLayout;

    @NonNull public final SearchView svSearch;

    @NonNull public final TextView tvFrom;

    @NonNull public final TextView tvGoto;

    @NonNull public final TextView tvShopTitle;

    /**
     * Written only by the subclass setViewModel, which also marks the binding dirty and notifies
     * observers; getViewModel just returns it.
     */
    @Bindable
    protected MapSearchViewModel mViewModel;

    /**
     * _localFieldCount is the number of observer slots the subclass needs for the LiveData it
     * watches.
     */
    protected FragmentMapSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ConstraintLayout clSourceSearch, MaterialCardView cvSearch, EditText etSearch,
          View extraSpace, RecyclerView rvShop, ConstraintLayout searchLayout,
          SearchView svSearch, TextView tvFrom, TextView tvGoto, TextView tvShopTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSourceSearch = clSourceSearch;
        this.cvSearch = cvSearch;
        this.etSearch = etSearch;
        this.extraSpace = extraSpace;
        this.rvShop = rvShop;
        this.searchLayout = searchLayout;
        this.svSearch = svSearch;
        this.tvFrom = tvFrom;
        this.tvGoto = tvGoto;
        this.tvShopTitle = tvShopTitle;
    }

    public abstract void setViewModel(@Nullable MapSearchViewModel viewModel);

    @Nullable
    public MapSearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass the default one from DataBindingUtil to the
        // deprecated variants.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_map_search into the parent (if given) and
        // returns its binding. The type parameter only fixes the declared return type.
        return ViewDataBinding.<FragmentMapSearchBinding>inflateInternal(inflater, R.layout.fragment_map_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // No parent and no attach, so the caller must add getRoot() to a view hierarchy itself.
        return ViewDataBinding.<FragmentMapSearchBinding>inflateInternal(inflater, R.layout.fragment_map_search, null, false, component);
    }

    public static FragmentMapSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMapSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that is already inflated. The cast holds only when that
        // view came from fragment_map_search.
        return (FragmentMapSearchBinding)bind(component, view, R.layout.fragment_map_search);
    }
}
