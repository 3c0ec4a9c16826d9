/*
 * Declares the data-binding view of the extracted_search_layout layout, which exposes one
 * MaterialCardView as cvSearch. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 * ExtractedSearchLayoutBindingImpl extends this class, passes in the card view, and keeps the
 * layout's root privately.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ExtractedSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvSearch;

  /**
   * The subclass passes 0 for _localFieldCount, since it observes no fields.
   */
  protected ExtractedSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSearch = cvSearch;
  }

  @NonNull
  public static ExtractedSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards; attachToRoot decides whether the view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only if attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<ExtractedSearchLayoutBinding>inflateInternal(inflater, R.layout.extracted_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ExtractedSearchLayoutBinding>inflateInternal(inflater, R.layout.extracted_search_layout, null, false, component);
  }

  public static ExtractedSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an extracted_search_layout layout.
    return (ExtractedSearchLayoutBinding)bind(component, view, R.layout.extracted_search_layout);
  }
}
