/*
 * Abstract data-binding type for the modal dialog layout. It exposes the root ConstraintLayout and
 * the FragmentContainerView that hosts a child fragment. It declares no variables; its static
 * inflate and bind methods create or attach the layout through ViewDataBinding.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.norlelio.mall.pyramid4.R;

public abstract class FragmentModalDialogBinding extends ViewDataBinding {

    @NonNull public final ConstraintLayout clMainLayout;

    @NonNull public final FragmentContainerView fcvContainer;

    protected FragmentModalDialogBinding(Object _bindingComponent, View _root,
          int _localFieldCount, ConstraintLayout clMainLayout,
          FragmentContainerView fcvContainer) {
        // No variables are declared, so the concrete subclass passes 0 as the observer slot count.
        super(_bindingComponent, _root, _localFieldCount);
        this.clMainLayout = clMainLayout;
        this.fcvContainer = fcvContainer;
    }

    @NonNull
    public static FragmentModalDialogBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and forwards to the overload that takes
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentModalDialogBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_modal_dialog and returns its binding. The
        // root is attached to the parent only when attachToRoot is true.
        return ViewDataBinding.<FragmentModalDialogBinding>inflateInternal(inflater, R.layout.fragment_modal_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentModalDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentModalDialogBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Inflated with no parent, so the caller must place getRoot() in a hierarchy itself.
        return ViewDataBinding.<FragmentModalDialogBinding>inflateInternal(inflater, R.layout.fragment_modal_dialog, null, false, component);
    }

    public static FragmentModalDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentModalDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_modal_dialog.
        return (FragmentModalDialogBinding)bind(component, view, R.layout.fragment_modal_dialog);
    }
}
