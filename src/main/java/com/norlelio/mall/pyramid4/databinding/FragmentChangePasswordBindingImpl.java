/*
 * Binds three password fields two ways to the LiveData fields of a ChangePasswordViewModel and
 * drives an included toolbar binding. A new model (setViewModel) or a LiveData change
 * (onFieldChange) sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, re-registers observers on whatever LiveData the model now returns, and pushes
 * the values into the views. Edits made by the user flow back through the three
 * InverseBindingListeners, which call setValue on the same LiveData. The toolbar binding gets this
 * binding's lifecycle owner and invalidations, and is executed at the end of every pass.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.account.ChangePasswordViewModel;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    /**
     * Six binding slots are used. In root slot 0, the "toolbar" include goes to slot 4 with the
     * toolbar layout. The edit texts take slots 1 to 3, as the constructor casts show.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.norlelio.mall.pyramid4.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // nsv_child has no bound expression, so it is found by id and placed in slot 5. The
        // constructor passes that slot as the NestedScrollView.
        sViewsWithIds.put(R.id.nsv_child, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to ViewModel.confirmPassword
            java.lang.String text = TextViewBindingAdapter.getTextString(etConfirmPassword);
            // mViewModel is read once, so the null check and the call act on the same object. If
            // the model or its LiveData is null, the edit is dropped without effect.
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelConfirmPassword = viewModel.getConfirmPassword();
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.setValue(text);
                }
            }
        }
    };
    /**
     * Same as the confirm listener, but for etNewPassword and getNewPassword. It only fires after
     * executeBindings has installed its text watcher on a 0x20 pass.
     */
    private InverseBindingListener etNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to ViewModel.newPassword
            java.lang.String text = TextViewBindingAdapter.getTextString(etNewPassword);
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelNewPassword = viewModel.getNewPassword();
                if (viewModelNewPassword != null) {
                    viewModelNewPassword.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for etPassword, writing the text to getPassword.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to ViewModel.password
            java.lang.String text = TextViewBindingAdapter.getTextString(etPassword);
            ChangePasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(text);
                }
            }
        }
    };

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills the six slots described by sIncludes
        // and sViewsWithIds. The resulting array feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 4: LiveData observers take slots 0 to 2 and the toolbar takes
        // slot 3, matching the switch in onFieldChange. bindings[1], [2] and [3] are the password,
        // new password and confirm password fields.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        // Clears the binding tags left on the views by the layout, once they have been mapped.
        this.etConfirmPassword.setTag(null);
        this.etNewPassword.setTag(null);
        this.etPassword.setTag(null);
        // Marks iToolbar as contained in this binding; its bindings then run from
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.iToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x20 flag so that the first pass installs the text watchers and reads every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces the initial all-ones value. 0x20 falls inside every read
                // mask (0x20 & 0x31, & 0x32 and & 0x34 are all non-zero), so all three fields are
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a change has been recorded that executeBindings has not yet
            // consumed.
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
        // 30 is the variable id this layout uses for viewModel, and the same id goes to
        // notifyPropertyChanged. Any other id returns false, meaning this layout has no such
        // variable.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.account.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.account.ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in each of the masks 0x31, 0x32 and 0x34. A new model therefore re-reads and
            // re-registers all three LiveData fields; for example, 0x10 & 0x31 = 0x10.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 new password, 1 confirm,
        // 2 password) or to the toolbar (3). Unknown slots return false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPassword, int fieldId) {
        // LiveData observers report fieldId 0 on a value change. Other ids return false and set no
        // flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarBinding IToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 lies outside the 0x37 read mask, so a toolbar-only change skips every
                    // model read. The toolbar is still executed at the end of the pass.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives while views
            // are updating then sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
        com.norlelio.mall.pyramid4.account.ChangePasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelConfirmPasswordGetValue1 = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;

        // 0x37 covers the three LiveData flags, viewModel (0x10) and the initial 0x20 flag.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.newPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                    }
                    // Passing null here unregisters the previous observer in slot 0. A null model
                    // therefore stops all listening to the old LiveData.
                    updateLiveDataRegistration(0, viewModelNewPassword);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.getConfirmPassword();
                    }
                    updateLiveDataRegistration(1, viewModelConfirmPassword);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(2, viewModelPassword);
            }


            // Values are read only after all observers are registered. A field whose flag is clear
            // keeps a null local and is not written to its view.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelNewPassword != null) {
                        // read ViewModel.newPassword.getValue()
                        viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelConfirmPassword != null) {
                        // read ViewModel.confirmPassword.getValue()
                        viewModelConfirmPasswordGetValue1 = viewModelConfirmPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelPassword != null) {
                        // read ViewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // TextViewBindingAdapter.setText returns early when the text is unchanged. This stops a
        // write coming back from an inverse listener from resetting the cursor or looping.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelConfirmPasswordGetValue1);
        }
        // The watchers are attached only on a 0x20 pass, which invalidateAll starts, so they are
        // not stacked on each rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewPassword, viewModelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        // The toolbar binding runs after this layout's views on every pass, whatever the flags.
        executeBindingsOn(iToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newPassword
        flag 1 (0x2L): viewModel.confirmPassword
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): iToolbar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
