/*
 * Declares the views and three bindable strings of the extracted_map_stop_container layout: a
 * target shop, a time and a source shop. A subclass implements the three setters and copies each
 * value into its text view. The static factories inflate or bind the layout, defaulting to
 * DataBindingUtil.getDefaultComponent. The deprecated overloads take an explicit component and
 * call into ViewDataBinding.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public abstract class ExtractedMapStopContainerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnStop;

  @NonNull
  public final ConstraintLayout clSize;

  @NonNull
  public final ConstraintLayout clStopLayout;

  @NonNull
  public final TextView tvFinal;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvLbl;

  /**
   * Read by getTargetShop. The subclass stores it and later shows it in tvFinal.
   */
  @Bindable
  protected String mTargetShop;

  /**
   * Backing value for getTime; tvLbl displays it once bindings run.
   */
  @Bindable
  protected String mTime;

  /**
   * Backing value for getSourceShop; it ends up in tvFrom.
   */
  @Bindable
  protected String mSourceShop;

  /**
   * Views arrive already resolved and cast. _localFieldCount sizes ViewDataBinding's tracking of
   * observable fields.
   */
  protected ExtractedMapStopContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnStop, ConstraintLayout clSize, ConstraintLayout clStopLayout,
      TextView tvFinal, TextView tvFrom, TextView tvLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStop = btnStop;
    this.clSize = clSize;
    this.clStopLayout = clStopLayout;
    this.tvFinal = tvFinal;
    this.tvFrom = tvFrom;
    this.tvLbl = tvLbl;
  }

  /**
   * Each of the three abstract setters must store its value and request a rebind, so the matching
   * text view follows.
   */
  public abstract void setTargetShop(@Nullable String targetShop);

  @Nullable
  public String getTargetShop() {
    return mTargetShop;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  public abstract void setSourceShop(@Nullable String sourceShop);

  @Nullable
  public String getSourceShop() {
    return mSourceShop;
  }

  @NonNull
  public static ExtractedMapStopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedMapStopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates extracted_map_stop_container and returns it wrapped. attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.<ExtractedMapStopContainerBinding>inflateInternal(inflater, R.layout.extracted_map_stop_container, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedMapStopContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given, so the result is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedMapStopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches.
    return ViewDataBinding.<ExtractedMapStopContainerBinding>inflateInternal(inflater, R.layout.extracted_map_stop_container, null, false, component);
  }

  public static ExtractedMapStopContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedMapStopContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast is required because the inherited bind returns a general ViewDataBinding for the given
    // layout id. view should be this layout's root.
    return (ExtractedMapStopContainerBinding)bind(component, view, R.layout.extracted_map_stop_container);
  }
}
