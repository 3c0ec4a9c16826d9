/*
 * Declares the typed handle for the contest-submission layout: public final references to its
 * views, the included toolbar binding, and a bindable ContestSubmissionViewModel, with the binding
 * logic left to a subclass. Every static inflate and bind method routes through ViewDataBinding
 * for R.layout.fragment_contest_submission, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.contest.ContestSubmissionViewModel;
import com.norlelio.mall.pyramid4.tools.LoadingButton;

public abstract class FragmentContestSubmissionBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnSubmit;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final MaterialRadioButton rbNo;

  @NonNull
  public final MaterialRadioButton rbYes;

  @NonNull
  public final RadioGroup rgAnswer;

  @NonNull
  public final TextView tvLbl;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Holds the current view model; subclasses assign it in setViewModel and read it while binding,
   * and getViewModel returns it, which is null until a model is set.
   */
  @Bindable
  protected ContestSubmissionViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the base class tracks.
   */
  protected FragmentContestSubmissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingButton btnSubmit, EditText etAnswer, ToolbarBinding iToolbar,
      LinearLayout llButton, MaterialRadioButton rbNo, MaterialRadioButton rbYes,
      RadioGroup rgAnswer, TextView tvLbl, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etAnswer = etAnswer;
    this.iToolbar = iToolbar;
    this.llButton = llButton;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgAnswer = rgAnswer;
    this.tvLbl = tvLbl;
    this.tvQuestion = tvQuestion;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable ContestSubmissionViewModel viewModel);

  @Nullable
  public ContestSubmissionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContestSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContestSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; when root is given, it
    // also supplies the layout parameters for the inflated view.
    return ViewDataBinding.<FragmentContestSubmissionBinding>inflateInternal(inflater, R.layout.fragment_contest_submission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContestSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContestSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view receives no layout parameters from a container.
    return ViewDataBinding.<FragmentContestSubmissionBinding>inflateInternal(inflater, R.layout.fragment_contest_submission, null, false, component);
  }

  public static FragmentContestSubmissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContestSubmissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the result is cast to this type, so the view has to
    // come from this layout.
    return (FragmentContestSubmissionBinding)bind(component, view, R.layout.fragment_contest_submission);
  }
}
