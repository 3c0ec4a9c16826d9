/*
 * Binds the fragment_system_code layout, a toolbar plus a RecyclerView, to typed fields. The
 * inflate overloads create the view tree and pass its root to bind. bind looks up both children by
 * ID in order, wraps the toolbar in a ToolbarBinding, and throws an exception naming the first
 * missing ID. getRoot hands back the ConstraintLayout root.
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

@SuppressWarnings("all")
public final class FragmentSystemCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBinding iToolbar;

    @NonNull
    public final RecyclerView rvSystemCodes;

    private FragmentSystemCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarBinding iToolbar, @NonNull RecyclerView rvSystemCodes) {
        this.rootView = rootView;
        this.iToolbar = iToolbar;
        this.rvSystemCodes = rvSystemCodes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSystemCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSystemCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that root is the layout itself, then attaches by hand
        // below; attachToParent true needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_system_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSystemCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // The toolbar is checked first, so if both views are absent the error names i_toolbar.
        missingId: {
            id = R.id.i_toolbar;
            View iToolbar = ViewBindings.findChildViewById(rootView, id);
            if (iToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);
            id = R.id.rv_system_codes;
            RecyclerView rvSystemCodes = ViewBindings.findChildViewById(rootView, id);
            if (rvSystemCodes == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; the root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new FragmentSystemCodeBinding((ConstraintLayout) rootView, binding_iToolbar,
                    rvSystemCodes);
        }
        // id still holds the last attempted lookup, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
