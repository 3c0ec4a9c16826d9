/*
 * Gives typed access to the views of the item_inbox layout and to the CleverTap inbox message
 * content they show. The inflate overloads create the views with their binding, and bind wraps
 * existing views. All of them end in ViewDataBinding with this layout's id. The five view fields
 * are set once in the constructor, and mContent is written by the subclass's setContent and
 * returned by getContent.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.clevertap.android.sdk.inbox.CTInboxMessageContent;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemInboxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDot;

  /**
   * Observable property that stays null until setContent assigns it.
   */
  @Bindable
  protected CTInboxMessageContent mContent;

  protected ItemInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent,
      TextView tvDate,
      TextView tvMessage,
      TextView tvTitle,
      View vDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vDot = vDot;
  }

  public abstract void setContent(@Nullable CTInboxMessageContent content);

  @Nullable
  public CTInboxMessageContent getContent() {
    return mContent;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding for
    // the new views.
    return ViewDataBinding.<ItemInboxBinding>inflateInternal(inflater, R.layout.item_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates a detached view with no layout params from a parent.
    return ViewDataBinding.<ItemInboxBinding>inflateInternal(inflater, R.layout.item_inbox, null, false, component);
  }

  public static ItemInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding by this layout's id and casts it to this type.
    return (ItemInboxBinding)bind(component, view, R.layout.item_inbox);
  }
}
