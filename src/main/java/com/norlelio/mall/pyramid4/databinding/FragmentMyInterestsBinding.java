/*
 * View binding for the interests screen layout: inflate builds the view tree, and bind looks up
 * the included toolbar, the RecyclerView and the info TextView by id. If any of them is missing,
 * bind throws a NullPointerException naming the full resource name of the first missing id.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

/**
 * Interests screen.
 */
public final class FragmentMyInterestsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included toolbar layout, built from the view found under R.id.i_toolbar.
   */
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final RecyclerView rvSystemCodes;

  @NonNull
  public final TextView tvInfo;

  private FragmentMyInterestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding iToolbar, @NonNull RecyclerView rvSystemCodes,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.iToolbar = iToolbar;
    this.rvSystemCodes = rvSystemCodes;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own top view rather than the parent,
    // then adds it by hand. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInterestsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break then leaves the id of the first missing
    // view for the error message.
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

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentMyInterestsBinding((ConstraintLayout) rootView, binding_iToolbar,
          rvSystemCodes, tvInfo);
    }
    // getResourceName gives the full package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
