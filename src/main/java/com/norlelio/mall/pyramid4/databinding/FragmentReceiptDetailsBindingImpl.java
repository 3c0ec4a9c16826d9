/*
 * Implements the receipt details binding by copying fields of the view model's receipt LiveData
 * into views that have no IDs: the receipt image, status text, submission date-time and rejected
 * reason. Pending work is tracked as bits in mDirtyFlags: 0x1 means the receipt LiveData changed,
 * 0x2 means a new view model was set, and 0x4 means a full invalidate. setViewModel, onFieldChange
 * and invalidateAll set these bits and request a rebind. executeBindings later takes the bits,
 * clears them under the lock, re-registers the LiveData observer and pushes the values. The
 * included toolbar binding is invalidated, checked, given the lifecycle owner and executed
 * together with this one.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class FragmentReceiptDetailsBindingImpl extends FragmentReceiptDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven view slots exist: 0 is the root, 1 is the included toolbar, 2 is iv_status, and 3
        // to 6 are the views without IDs that mapBindings finds by their tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // iv_status has an ID, so it is placed in slot 2 by ID lookup rather than by tag.
        sViewsWithIds.put(R.id.iv_status, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentReceiptDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a seven-entry array in the slot order declared in the
        // static block; the private constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentReceiptDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observable slot, slot 0, which holds the receipt
        // LiveData.
        super(bindingComponent, root, 1
            , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Registers the toolbar as a child binding so it takes part in this binding's lifecycle.
        setContainedBinding(this.iToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once a view is captured, because they served only to locate views
        // during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Field initializers run before this point, so invalidateAll replaces the all-ones initial
        // mask with just 0x4 and schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it drops other pending bits, which is harmless
                // because 0x4 alone passes the 0x7 mask and every value is recomputed.
                mDirtyFlags = 0x4L;
        }
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if either this binding or the included toolbar has dirty bits.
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
        // Variable ID 30 is the one this binding maps to its view model; any other ID leaves state
        // unchanged and returns false.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.rewards.ReceiptDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.rewards.ReceiptDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the next pass to re-read getReceipt() from the new view model, or to
            // clear every view when the model is null.
            mDirtyFlags |= 0x2L;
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
        // Slot 0 is the receipt LiveData registered in executeBindings, and fieldId 0 means its
        // whole value changed. Returning true asks ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // The flags are taken and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.rewards.ReceiptDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.Receipt> viewModelReceipt = null;
        com.norlelio.mall.pyramid4.models.Receipt viewModelReceiptGetValue = null;
        java.lang.String viewModelReceiptImage = null;
        java.lang.String viewModelReceiptStatus = null;
        java.util.Date viewModelReceiptSubmissionDateTime = null;
        java.lang.String viewModelReceiptRejectedReason = null;

        // 0x7 = 0x1 | 0x2 | 0x4: a receipt value change, a new viewModel, or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model the receipt stays null, and the registration call below
                // then drops any observer on an old LiveData.
                if (viewModel != null) {
                    // read viewModel.receipt
                    viewModelReceipt = viewModel.getReceipt();
                }
                // Registering on every pass moves the slot 0 observer to whatever LiveData the
                // current view model returns.
                updateLiveDataRegistration(0, viewModelReceipt);

                if (viewModelReceipt != null) {
                    // read viewModel.receipt.getValue()
                    viewModelReceiptGetValue = viewModelReceipt.getValue();
                }

                // Until the receipt arrives every value stays null and the views stay empty.
                if (viewModelReceiptGetValue != null) {
                    viewModelReceiptImage = viewModelReceiptGetValue.getImage();
                    viewModelReceiptStatus = viewModelReceiptGetValue.getStatus();
                    viewModelReceiptSubmissionDateTime = viewModelReceiptGetValue.getSubmissionDateTime();
                    viewModelReceiptRejectedReason = viewModelReceiptGetValue.getRejectedReason();
                }
        }
        // Because this uses the same mask as the read block above, the views are written on
        // exactly the passes that recompute the values, including with nulls.
        if ((dirtyFlags & 0x7L) != 0) {

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadImage(this.mboundView3, viewModelReceiptImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelReceiptStatus);
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setDateTime(this.mboundView5, viewModelReceiptSubmissionDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelReceiptRejectedReason);
        }
        // Runs any pending toolbar bindings after this layout's own, within the same pass.
        executeBindingsOn(iToolbar);
    }
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
