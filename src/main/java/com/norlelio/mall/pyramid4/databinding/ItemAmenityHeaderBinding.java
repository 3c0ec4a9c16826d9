/*
 * Plain view binding for item_amenity_header holding the root ConstraintLayout and the shop
 * button, with no model and no rebinding. inflate builds the view tree and hands it to bind. bind
 * looks up the button by id and throws if the button is absent.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norlelio.mall.pyramid4.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ItemAmenityHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShop;

  private ItemAmenityHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnShop) {
    this.rootView = rootView;
    this.btnShop = btnShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmenityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmenityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout parameters; attaching is done by
    // hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_amenity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmenityHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still set, so the code after the block can
    // name that resource in the exception.
    missingId: {
      id = R.id.btn_shop;
      AppCompatButton btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemAmenityHeaderBinding((ConstraintLayout) rootView, btnShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
