/*
 * Binds the views of the fragment_sunway_pyramid layout to typed fields so callers reach them
 * without repeated lookups. Callers either inflate the layout, which delegates to bind, or call
 * bind on an existing view tree. bind finds every required child by ID and either builds the
 * binding or throws. The toolbar is wrapped in its own ToolbarBinding, while the other fields are
 * plain image, text and layout views. All fields are final, so a binding never changes after it is
 * built, and getRoot returns the ConstraintLayout at the top of the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

@SuppressWarnings("all")
public final class FragmentSunwayPyramidBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which is what the ViewBinding contract
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding rather than a View: bind passes the found toolbar view through
     * ToolbarBinding.bind before storing the result.
     */
    @NonNull
    public final ToolbarBinding iToolbar;

    @NonNull
    public final ImageView ivSunwayPyramid;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvFacebook;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final TextView tvMap;

    @NonNull
    public final TextView tvParking;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvWebsite;

    private FragmentSunwayPyramidBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarBinding iToolbar, @NonNull ImageView ivSunwayPyramid,
            @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
            @NonNull TextView tvDescription, @NonNull TextView tvEmail,
            @NonNull TextView tvFacebook, @NonNull TextView tvGet, @NonNull TextView tvMap,
            @NonNull TextView tvParking, @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvWebsite) {
        this.rootView = rootView;
        this.iToolbar = iToolbar;
        this.ivSunwayPyramid = ivSunwayPyramid;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.tvDescription = tvDescription;
        this.tvEmail = tvEmail;
        this.tvFacebook = tvFacebook;
        this.tvGet = tvGet;
        this.tvMap = tvMap;
        this.tvParking = tvParking;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvWebsite = tvWebsite;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSunwayPyramidBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: with a null parent, no layout params come from a parent and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSunwayPyramidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so the returned View is the layout root itself,
        // since inflating with true would return the parent instead; layout params are still
        // computed from parent when it is non-null.
        View root = inflater.inflate(R.layout.fragment_sunway_pyramid, parent, false);
        // Attaching is done by hand after inflation; passing true with a null parent fails with
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSunwayPyramidBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the missing
        // view's ID, so the code after the block runs only on failure, while the successful path
        // returns from inside.
        missingId: {
            id = R.id.i_toolbar;
            View iToolbar = ViewBindings.findChildViewById(rootView, id);
            if (iToolbar == null) {
                break missingId;
            }
            // Wrapping happens as soon as the toolbar is found, before the remaining lookups, so
            // any exception from ToolbarBinding.bind comes ahead of the checks below.
            ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);
            id = R.id.iv_sunway_pyramid;
            ImageView ivSunwayPyramid = ViewBindings.findChildViewById(rootView, id);
            if (ivSunwayPyramid == null) {
                break missingId;
            }
            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }
            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }
            id = R.id.tv_facebook;
            TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
            if (tvFacebook == null) {
                break missingId;
            }
            id = R.id.tv_get;
            TextView tvGet = ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }
            id = R.id.tv_map;
            TextView tvMap = ViewBindings.findChildViewById(rootView, id);
            if (tvMap == null) {
                break missingId;
            }
            id = R.id.tv_parking;
            TextView tvParking = ViewBindings.findChildViewById(rootView, id);
            if (tvParking == null) {
                break missingId;
            }
            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }
            id = R.id.tv_website;
            TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsite == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout; any other root type would
            // throw ClassCastException here, after all lookups have succeeded.
            return new FragmentSunwayPyramidBinding((ConstraintLayout) rootView, binding_iToolbar,
                    ivSunwayPyramid, linearLayout1, linearLayout2, tvDescription, tvEmail,
                    tvFacebook, tvGet, tvMap, tvParking, tvPhoneNumber, tvWebsite);
        }
        // Turns the numeric ID into its full resource name, so the message names the first absent
        // view in lookup order; for example, a missing tv_email is reported as
        // com.norlelio.mall.pyramid4:id/tv_email.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
