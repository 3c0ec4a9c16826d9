/*
 * Two-way binding for the contest-submission screen: the question text and the answer field follow
 * the ContestSubmissionViewModel's LiveData, edits in the answer field are written back to the
 * answer LiveData, and two radio buttons set the answer to YES or NO through the view model.
 * LiveData changes set bits in mDirtyFlags through onFieldChange. executeBindings consumes those
 * bits, re-reads only the affected values, updates the matching views and then runs the included
 * toolbar binding. Clicks go through two OnClickListener wrappers that call
 * _internalCallbackOnClick with their source id.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentContestSubmissionBindingImpl extends FragmentContestSubmissionBinding implements com.norlelio.mall.pyramid4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar layout is included inside the view at index 1, and its binding lands at
        // index 6 of the eleven-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {6},
            new int[] { com.norlelio.mall.pyramid4.R.layout.toolbar});
        // Views with ids but no expressions, placed at slots 7 to 10 by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.tv_lbl, 7);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.rg_answer, 8);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.ll_button, 9);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.btn_submit, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Click wrappers are created in the constructor with source ids 1 and 2; both call
     * _internalCallbackOnClick on this binding, which picks the answer by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAnswerAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the answer field's text changes: it reads the text and stores it in
        // viewModel.answer, and if the view model or its answer LiveData is null the edit is not
        // stored. The store fires the answer observer, which writes the same text back, and
        // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so the
        // two directions do not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.answer.getValue()
            //         is viewModel.answer.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAnswer);
            // localize variables for thread safety
            // viewModel
            com.norlelio.mall.pyramid4.contest.ContestSubmissionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.answer != null
            boolean viewModelAnswerJavaLangObjectNull = false;
            // viewModel.answer
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAnswer = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAnswer = viewModel.getAnswer();

                viewModelAnswerJavaLangObjectNull = (viewModelAnswer) != (null);
                if (viewModelAnswerJavaLangObjectNull) {




                    viewModelAnswer.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentContestSubmissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentContestSubmissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: the question, the answer and the toolbar, matching the ids in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.norlelio.mall.pyramid4.tools.LoadingButton) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[5]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.etAnswer.setTag(null);
        setContainedBinding(this.iToolbar);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rbNo.setTag(null);
        this.rbYes.setTag(null);
        this.tvQuestion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.norlelio.mall.pyramid4.generated.callback.OnClickListener(this, 1);
        // Both wrappers have to exist before invalidateAll, because the first binding pass
        // attaches them to the radio buttons.
        mCallback3 = new com.norlelio.mall.pyramid4.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only here and belongs to every read mask (0x1b, 0x19, 0x1a), so it
                // forces a full refresh; it is also the only bit that attaches the text watcher
                // and the click listeners.
                mDirtyFlags = 0x10L;
        }
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is handled; any other id returns false and changes nothing.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.contest.ContestSubmissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.contest.ContestSubmissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model as replaced; both read masks include it, so the question
            // and the answer are re-read and re-observed from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the question, 1 is the answer and 2 is the toolbar, matching the ids
        // passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuestion((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAnswer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuestion(androidx.lifecycle.LiveData<java.lang.String> ViewModelQuestion, int fieldId) {
        // Only a whole-value change (fieldId 0) sets a bit; any other fieldId returns false and no
        // rebind is asked for. The answer and toolbar handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnswer(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarBinding IToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during the pass set
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelQuestion = null;
        java.lang.String viewModelAnswerGetValue = null;
        java.lang.String viewModelQuestionGetValue = null;
        com.norlelio.mall.pyramid4.contest.ContestSubmissionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAnswer = null;

        // 0x1b leaves out the toolbar bit 0x4, so a change that only touches the toolbar reads
        // nothing from the view model.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                // A null view model leaves both LiveData null; registering null drops the old
                // observers, and the views receive null values.
                if (viewModel != null) {
                    // read viewModel.question
                    viewModelQuestion = viewModel.getQuestion();
                }
                updateLiveDataRegistration(0, viewModelQuestion);


                if (viewModelQuestion != null) {
                    // read viewModel.question.getValue()
                    viewModelQuestionGetValue = viewModelQuestion.getValue();
                }
            }
            // Example: typing stores the answer, whose observer sets 0x2; 0x2 & 0x19 is 0, so the
            // question is skipped, and 0x2 & 0x1a is 0x2, so only the answer is re-read and pushed
            // back into etAnswer.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.answer
                    viewModelAnswer = viewModel.getAnswer();
                }
                updateLiveDataRegistration(1, viewModelAnswer);


                if (viewModelAnswer != null) {
                    // read viewModel.answer.getValue()
                    viewModelAnswerGetValue = viewModelAnswer.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAnswer, viewModelAnswerGetValue);
        }
        // The watcher and the click listeners are attached only on a full invalidation, not on
        // every value change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAnswer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAnswerAttrChanged);
            // rbNo gets the id-2 wrapper and rbYes gets the id-1 wrapper, and
            // _internalCallbackOnClick maps 1 to YES and 2 to NO.
            this.rbNo.setOnClickListener(mCallback3);
            this.rbYes.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, viewModelQuestionGetValue);
        }
        // Runs every pass so the toolbar's own pending bindings are applied too.
        executeBindingsOn(iToolbar);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each wrapper was built with; an unknown id does nothing, and so does
        // a click while no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.norlelio.mall.pyramid4.contest.ContestSubmissionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Passes the fixed string YES to the view model's setter; the NO case below
                    // passes NO the same way.
                    viewModel.setAnswer("YES");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.norlelio.mall.pyramid4.contest.ContestSubmissionViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setAnswer("NO");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.question
        flag 1 (0x2L): viewModel.answer
        flag 2 (0x4L): iToolbar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
