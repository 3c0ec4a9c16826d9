/*
 * Declares the typed view holder for fragment_map. It holds a ConstraintLayout parent, a map
 * container, level and navigation-mode cards, locate, elevator, escalator and close controls, and
 * three included layouts with their own bindings. It also keeps a bindable MapViewModel, which the
 * concrete subclass receives through setViewModel and which getViewModel exposes. All inflate and
 * bind helpers go through ViewDataBinding with this layout id and return that subclass.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.map.MapViewModel;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final MaterialCardView cvLevelLayout;

  /**
   * Nested binding objects for included layouts; each keeps its own views and is reached through
   * these fields rather than by id lookup.
   */
  @NonNull
  public final ExtractedMapStartContainerBinding iGoLayout;

  @NonNull
  public final ExtractedSearchLayoutBinding iSearch;

  @NonNull
  public final ExtractedMapStopContainerBinding iStopLayout;

  @NonNull
  public final ImageButton ibElevator;

  @NonNull
  public final ImageButton ibEscalator;

  /**
   * Typed as ImageView, unlike ibElevator, ibEscalator and ibMapLocate, which are ImageButton.
   */
  @NonNull
  public final ImageView ibMapClose;

  @NonNull
  public final ImageButton ibMapLocate;

  @NonNull
  public final LinearLayout llMapContainer;

  /**
   * Held as a MaterialCardView, the same type as cvLevelLayout.
   */
  @NonNull
  public final MaterialCardView llNavigationMode;

  @NonNull
  public final LinearLayout llcLevelLayout;

  /**
   * Stores the view model for getViewModel, which returns null until one is stored.
   */
  @Bindable
  protected MapViewModel mViewModel;

  /**
   * Twelve view references are taken in a fixed order that the subclass fills from its mapped
   * array; the super call sets up the observer table for _localFieldCount fields.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent,
      MaterialCardView cvLevelLayout,
      ExtractedMapStartContainerBinding iGoLayout,
      ExtractedSearchLayoutBinding iSearch,
      ExtractedMapStopContainerBinding iStopLayout,
      ImageButton ibElevator,
      ImageButton ibEscalator,
      ImageView ibMapClose,
      ImageButton ibMapLocate,
      LinearLayout llMapContainer,
      MaterialCardView llNavigationMode,
      LinearLayout llcLevelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.cvLevelLayout = cvLevelLayout;
    this.iGoLayout = iGoLayout;
    this.iSearch = iSearch;
    this.iStopLayout = iStopLayout;
    this.ibElevator = ibElevator;
    this.ibEscalator = ibEscalator;
    this.ibMapClose = ibMapClose;
    this.ibMapLocate = ibMapLocate;
    this.llMapContainer = llMapContainer;
    this.llNavigationMode = llNavigationMode;
    this.llcLevelLayout = llcLevelLayout;
  }

  /**
   * Left abstract; getViewModel only reads mViewModel, so an implementation must store the value
   * there for the getter to see it.
   */
  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the inflated root to root when attachToRoot is true; the default component supplies any
   * custom adapters.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container, so no container layout params are applied.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  /**
   * The view must come from fragment_map; the library checks its tag and throws for any other
   * layout.
   */
  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
