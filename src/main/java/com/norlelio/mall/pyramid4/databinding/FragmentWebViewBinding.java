/*
 * Binds the fragment_web_view layout, a toolbar and a WebView, to typed fields. inflate builds the
 * tree detached, attaches it to a parent if asked, and hands the root to bind. bind finds
 * i_toolbar and then webview by ID, wraps the toolbar in a ToolbarBinding, and throws
 * NullPointerException naming the first ID it cannot find.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

@SuppressWarnings("all")
public final class FragmentWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBinding iToolbar;

    /**
     * Only the reference is stored; this class applies no settings, client or URL to it.
     */
    @NonNull
    public final WebView webview;

    private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarBinding iToolbar, @NonNull WebView webview) {
        this.rootView = rootView;
        this.iToolbar = iToolbar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params; attachToParent true needs a non-null parent,
        // or addView below throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.i_toolbar;
            View iToolbar = ViewBindings.findChildViewById(rootView, id);
            if (iToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            // Reached only after both lookups succeed; the root must be a ConstraintLayout or this
            // cast throws.
            return new FragmentWebViewBinding((ConstraintLayout) rootView, binding_iToolbar,
                    webview);
        }
        // id holds whichever lookup broke out of the block, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
