/*
 * Binds the password login layout in two directions. The password EditText shows
 * LoginPasswordViewModel's password LiveData, and an inverse listener writes each edit back into
 * that LiveData. The phone number TextView gets the view model's phone number as a plain value.
 * The password LiveData (local field 0) and the included toolbar (local field 1) report changes
 * through onFieldChange, which sets bits in mDirtyFlags. executeBindings takes and clears those
 * bits, re-reads only what they call for, and installs the text watcher on the full-rebind pass.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.norlelio.mall.pyramid4.R;

public class FragmentLoginPasswordBindingImpl extends FragmentLoginPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for eight slots. The root in slot 0 holds a toolbar include whose binding goes
        // into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {R.layout.toolbar});
        // Slots 1, 2, 3, 5, 6 and 7 are matched by id. et_password in slot 3 is both looked up and
        // bound, which is why its tag is reset in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_reset_pass, 1);
        sViewsWithIds.put(R.id.btn_sign_in, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.nsv_child, 5);
        sViewsWithIds.put(R.id.tv_password, 6);
        sViewsWithIds.put(R.id.tv_phone_number, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Inverse Binding Event Handlers
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Nothing is written when the view model or its password LiveData is null. When the
        // LiveData is observed, the new value sets bit 0x1 and triggers a rebind that calls
        // setText with the same string. TextViewBindingAdapter skips unchanged text, so the round
        // trip does not loop or move the cursor.
        @Override
        public void onChange() {
            // write the edited text back to ViewModel.password
            java.lang.String text = TextViewBindingAdapter.getTextString(etPassword);
            com.norlelio.mall.pyramid4.login.LoginPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(text);
                }
            }
        }
    };

    public FragmentLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the eight-slot array that the private constructor
        // casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the password LiveData (0) and the contained toolbar (1).
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (com.norlelio.mall.pyramid4.tools.LoadingButton) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.etPassword.setTag(null);
        // Ties the included toolbar binding to this one; toolbar notifications arrive as local
        // field 1.
        setContainedBinding(this.iToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask that executeBindings tests (0xd, 0xc, 0x8), so it refreshes
                // both texts and installs the text watcher.
                mDirtyFlags = 0x8L;
        }
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set or the included toolbar still has work.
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
        // Only id 30, the id that setViewModel notifies, is accepted; any other id returns false.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.login.LoginPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.login.LoginPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0xd and 0xc, so the password and phone number are re-read from the new
            // model. It is not in 0x8, so the text watcher is not reinstalled.
            mDirtyFlags |= 0x4L;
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
        // The local field ids match updateLiveDataRegistration slot 0 and the contained toolbar;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Only fieldId 0 marks the password dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarBinding IToolbar, int fieldId) {
        // A toolbar change sets 0x2. No mask here tests that bit, so the pass only reaches
        // executeBindingsOn(iToolbar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and zeroed under the lock, so edits made while binding runs set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        com.norlelio.mall.pyramid4.login.LoginPasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneNumber = null;
        // 0xd is 0x8 | 0x4 | 0x1. Example: a password edit sets 0x1, and 0x1 & 0xd is nonzero, so
        // the password is re-read and set. 0x1 & 0xc is 0, so the phone number read in this block
        // is not applied.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                // Points observer slot 0 at the current password LiveData, or clears it when that
                // is null, so later updates reach onChangeViewModelPassword.
                updateLiveDataRegistration(0, viewModelPassword);
                if (viewModelPassword != null) {
                    // read ViewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
                // The phone number is not observed. It only changes on screen after a new view
                // model or a full invalidation.
                if (viewModel != null) {
                    // read ViewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model or no LiveData, this sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNumber, viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when 0x8 is set, meaning after construction or invalidateAll. The listener
            // then stays attached to etPassword across later passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        // The toolbar runs its own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(iToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): iToolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
