/*
 * Typed handle for the item_task layout: three final view references fixed once by the
 * constructor, a bindable Task slot whose setter subclasses must supply, and static factories that
 * either inflate the layout or attach to a view already inflated from it. Every inflate overload
 * funnels into ViewDataBinding.inflateInternal with R.layout.item_task, and every bind overload
 * into ViewDataBinding.bind, with the shorter forms filling in DataBindingUtil's default
 * component. A caller inflates or binds, then hands a Task to setTask and can read the same
 * reference back through getTask.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.Task;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final LinearLayout llStamps;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Task mTask;

  protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvParent,
      LinearLayout llStamps,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvParent = cvParent;
    this.llStamps = llStamps;
    this.tvTitle = tvTitle;
  }

  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false means the returned root has no parent, so the caller
    // must add it to a view group itself.
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
  }

  public static ItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the generic bind create the binding for item_task; the cast relies on
    // view actually coming from that layout.
    return (ItemTaskBinding)bind(component, view, R.layout.item_task);
  }
}
