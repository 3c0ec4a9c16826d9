/*
 * Gives typed access to the views of the collected-voucher redeem layout: the root
 * ConstraintLayout, the redeem LoadingButton, a TextView and an included toolbar wrapped in its
 * own ToolbarBinding. The inflate methods create the layout and pass the root to bind. bind looks
 * up each required child by id and throws as soon as one is missing.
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

public final class FragmentCollectedVoucherRedeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton btnRedeem;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final TextView textView3;

  private FragmentCollectedVoucherRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton btnRedeem, @NonNull ToolbarBinding iToolbar,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.iToolbar = iToolbar;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectedVoucherRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectedVoucherRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_collected_voucher_redeem, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectedVoucherRedeemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding that view's id, so
    // the error below names the first view that was not found.
    missingId: {
      id = R.id.btn_redeem;
      LoadingButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      // The toolbar's children are checked by ToolbarBinding.bind itself, which can fail on its
      // own.
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentCollectedVoucherRedeemBinding((ConstraintLayout) rootView, btnRedeem,
          binding_iToolbar, textView3);
    }
    // Turns the numeric id into its resource name so the exception message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
