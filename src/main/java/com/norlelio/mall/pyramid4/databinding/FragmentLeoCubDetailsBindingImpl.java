/*
 * Binds a details form to a LeoCubDetailsViewModel, showing its date, gender, name and nric
 * LiveData values in four edit texts and writing user edits of name and nric back into their
 * LiveData. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes just the views
 * whose bits are set. The included toolbar binding is invalidated, given the lifecycle owner and
 * executed together with this one, and the two text watchers are attached only after a full
 * invalidation.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.BR;
import com.norlelio.mall.pyramid4.R;

public class FragmentLeoCubDetailsBindingImpl extends FragmentLeoCubDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes eight view slots; the root in slot 0 contains the toolbar layout, whose
        // binding is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {R.layout.toolbar});
        // Maps the scroll view and add button ids to slots 6 and 7, which the private constructor
        // casts into their fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_child, 6);
        sViewsWithIds.put(R.id.btn_add, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLeoCubDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an eight-element array whose indices the
        // private constructor depends on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLeoCubDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, matching local ids 0 to 4 in onFieldChange;
        // slots 1 to 4 are the edit texts, 5 the toolbar, 6 the scroll view and 7 the button, in
        // the superclass argument order.
        super(bindingComponent, root, 5
            , (com.norlelio.mall.pyramid4.tools.LoadingButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        this.etBirthday.setTag(null);
        this.etGender.setTag(null);
        this.etName.setTag(null);
        this.etNric.setTag(null);
        setContainedBinding(this.iToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings fills every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit 0x40; every mask tested in
                // executeBindings includes 0x40, so this one bit forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        // executeBindings always ends with executeBindingsOn(iToolbar), so the toolbar is
        // invalidated together with this binding.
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
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted, and it is the same id setViewModel notifies; any other id
        // returns false, and a value of the wrong type fails at the cast.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.mall.LeoCubDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.mall.LeoCubDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all four value masks (0x61, 0x62, 0x64, 0x68), so a new view model
            // re-reads every LiveData and moves every observer. Bit 0x40 is not set, so the text
            // watchers are not attached again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's observers follow the same lifecycle as this binding's.
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 to 3) or 4 for the
        // toolbar; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeViewModelGender((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNric((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelDate, int fieldId) {
        // Only a whole-object change marks the field dirty; changes to a single property id are
        // ignored and report false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGender(androidx.lifecycle.LiveData<java.lang.String> ViewModelGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNric(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNric, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarBinding IToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date viewModelDateGetValue = null;
        java.lang.String viewModelGenderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNric = null;
        // mViewModel is read once so every read in this pass uses the same instance even if
        // setViewModel runs meanwhile.
        com.norlelio.mall.pyramid4.mall.LeoCubDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGender = null;
        androidx.lifecycle.MutableLiveData<java.util.Date> viewModelDate = null;
        java.lang.String viewModelNricGetValue = null;
        java.lang.String viewModelNameGetValue = null;

        // 0x6f is the union of the four value masks; the toolbar bit 0x10 is left out because the
        // toolbar is executed separately below.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 combines date (0x1), view model (0x20) and full invalidation (0x40). For
            // example, dirtyFlags 0x4 (name changed) gives 0x4 & 0x61 = 0, so the date is neither
            // re-read nor rebound.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }
                // Runs even with a null LiveData, so a missing view model drops the previous
                // observer in slot 0 instead of leaving it attached.
                updateLiveDataRegistration(0, viewModelDate);


                // A null LiveData or an unset value leaves the local at null, and that null is
                // still passed to setDate below.
                if (viewModelDate != null) {
                    // read viewModel.date.getValue()
                    viewModelDateGetValue = viewModelDate.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.gender
                    viewModelGender = viewModel.getGender();
                }
                updateLiveDataRegistration(1, viewModelGender);


                if (viewModelGender != null) {
                    // read viewModel.gender.getValue()
                    viewModelGenderGetValue = viewModelGender.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(2, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nric
                    viewModelNric = viewModel.getNric();
                }
                updateLiveDataRegistration(3, viewModelNric);


                if (viewModelNric != null) {
                    // read viewModel.nric.getValue()
                    viewModelNricGetValue = viewModelNric.getValue();
                }
            }
        }
        // The view updates reuse the read masks, so a view changes only when its value was re-read
        // in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setDate(this.etBirthday, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Gender is one-way: no watcher is attached to etGender, so edits there never reach
            // the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGender, viewModelGenderGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelNameGetValue);
        }
        // Only invalidateAll sets 0x40, so the watchers are attached on the first pass and after
        // each full invalidation, not when the view model is replaced; they read mViewModel when
        // they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNric, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNricandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNric, viewModelNricGetValue);
        }
        // The toolbar runs on every pass regardless of this binding's flags.
        executeBindingsOn(iToolbar);
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel
            com.norlelio.mall.pyramid4.mall.LeoCubDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();
                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same write-back for etNric into viewModel.nric, dropped when the view model or its nric
     * LiveData is null; the observer then sets bit 0x8.
     */
    private androidx.databinding.InverseBindingListener etNricandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nric.getValue()
            //         is viewModel.nric.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNric);
            // localize variables for thread safety
            // viewModel
            com.norlelio.mall.pyramid4.mall.LeoCubDetailsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nric
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNric = null;
            // viewModel.nric != null
            boolean viewModelNricJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNric = viewModel.getNric();
                viewModelNricJavaLangObjectNull = (viewModelNric) != (null);
                if (viewModelNricJavaLangObjectNull) {




                    viewModelNric.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.date
        flag 1 (0x2L): viewModel.gender
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.nric
        flag 4 (0x10L): iToolbar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
