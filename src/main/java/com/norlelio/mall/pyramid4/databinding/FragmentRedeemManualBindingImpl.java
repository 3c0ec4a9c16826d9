/*
 * Implements the redeem-manual binding with two-way text binding between et_code and the view
 * model's code MutableLiveData. Model to view: when the LiveData value changes, onFieldChange
 * marks the work dirty and executeBindings writes the value into et_code. View to model: the text
 * watcher, attached on full invalidates, makes the InverseBindingListener push typed text back
 * into the LiveData. mDirtyFlags uses the bits in the flag table at the end, and the toolbar
 * binding is invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class FragmentRedeemManualBindingImpl extends FragmentRedeemManualBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is btn_submit, 2 is et_code, and 3 is the included toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_submit, 1);
        sViewsWithIds.put(R.id.et_code, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Two-way: text typed into et_code goes back to viewModel.code.
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text out of the field. If the view model or its code LiveData is
            // null, the typed text is not stored anywhere.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            com.norlelio.mall.pyramid4.general.RedeemManualViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = viewModel.getCode();
                if (viewModelCode != null) {
                    viewModelCode.setValue(text);
                }
            }
        }
    };

    public FragmentRedeemManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-entry array in the slot order from the static block, and the
        // private constructor reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRedeemManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 for the code LiveData and slot 1, which onFieldChange
        // maps to flag 0x2.
        super(bindingComponent, root, 2
            , (com.norlelio.mall.pyramid4.tools.LoadingButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[3]
            );
        // Clears the tag that mapBindings used to find et_code, along with the root's tag below.
        this.etCode.setTag(null);
        setContainedBinding(this.iToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass both writes the text and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is harmless, since 0x8 alone passes both masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Variable ID 30 routes to setViewModel; any other ID returns false and changes nothing.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.general.RedeemManualViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.general.RedeemManualViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xd mask, so the next pass re-reads getCode() from the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner so that its LiveData observers follow this
        // binding's lifecycle.
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the code LiveData; a whole-value change, fieldId 0, sets 0x1 and
                // returns true to schedule a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Slot 1 sets 0x2, which lies outside the 0xd and 0x8 masks, so the pass it causes
            // leaves et_code alone and only runs the toolbar's bindings.
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives mid-pass
            // re-dirties the binding instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.general.RedeemManualViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        java.lang.String viewModelCodeGetValue = null;

        // 0xd is 0x1, 0x4 and 0x8 together: a code value change, a new view model or a full
        // invalidate.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelCode = viewModel.getCode();
                }
                // Moves the slot 0 observer to the current model's LiveData, or removes it when
                // there is none.
                updateLiveDataRegistration(0, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter's setText skips writing when the text is unchanged. So when typing sets
            // code to "AB12" and that change flows back here, the field is not reset, which
            // prevents a loop and a lost cursor position.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on full invalidates; it carries just the inverse
            // listener, so every text change calls its onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
        }
        // Runs pending toolbar bindings within the same pass.
        executeBindingsOn(iToolbar);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.code
        flag 1 (0x2L): iToolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
