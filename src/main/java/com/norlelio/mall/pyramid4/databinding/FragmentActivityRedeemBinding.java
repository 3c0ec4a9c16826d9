/*
 * Binds the activity-redeem layout: a ConstraintLayout root with a loading-style next button, an
 * included toolbar and a text view. bind checks the children in order, wraps the toolbar's root in
 * its own ToolbarBinding, and throws naming the first absent id. The inflate overloads create the
 * tree first and then call bind.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.tools.LoadingButton;

public final class FragmentActivityRedeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton btnNext;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final TextView textView3;

  private FragmentActivityRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton btnNext, @NonNull ToolbarBinding iToolbar,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.iToolbar = iToolbar;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when requested; that path requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_activity_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityRedeemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      LoadingButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.i_toolbar;
      // The include is found as a plain View by its id and only then bound, so a missing include
      // reports i_toolbar.
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      // Builds the nested binding from the included view before textView3 is checked, so the
      // toolbar's own bind runs first.
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentActivityRedeemBinding((ConstraintLayout) rootView, btnNext,
          binding_iToolbar, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
