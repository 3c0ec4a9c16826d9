/*
 * Gives typed access to the views of the item_hori_event layout and to the Event they show. The
 * static inflate overloads build the view tree together with its binding, and bind wraps a view
 * that is already inflated. Every overload ends in a ViewDataBinding call keyed by this layout.
 * The three view fields are set once in the constructor, and mEvent is written by the subclass's
 * setEvent and read back by getEvent.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.Event;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemHoriEventBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Observable property that stays null until setEvent stores a value.
   */
  @Bindable
  protected Event mEvent;

  protected ItemHoriEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvParent,
      ImageView ivImage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvParent = cvParent;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  @NonNull
  public static ItemHoriEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHoriEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding
    // created for the new view.
    return ViewDataBinding.<ItemHoriEventBinding>inflateInternal(inflater, R.layout.item_hori_event, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHoriEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHoriEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates a detached view that gets no layout params from a parent.
    return ViewDataBinding.<ItemHoriEventBinding>inflateInternal(inflater, R.layout.item_hori_event, null, false, component);
  }

  public static ItemHoriEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHoriEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by this layout's id and casts it to this type.
    return (ItemHoriEventBinding)bind(component, view, R.layout.item_hori_event);
  }
}
