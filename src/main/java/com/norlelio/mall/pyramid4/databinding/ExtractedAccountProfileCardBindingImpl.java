/*
 * Binds an account profile card to an AccountViewModel, showing its name and date LiveData as text
 * and its qrCode bitmap through loadImage. The constructor finds the views by id and then
 * invalidates everything, so the first rebind fills every view. A dirty-flag bit set records what
 * has changed since the last pass: a new view model, a LiveData value change, or a full
 * invalidate. Every access to that bit set is synchronized on the binding. executeBindings takes
 * and clears those bits, then refreshes only the views whose mask they hit. Each LiveData is
 * registered again on every refresh, so later value changes come back through onFieldChange.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ExtractedAccountProfileCardBindingImpl extends ExtractedAccountProfileCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is taken by the root layout,
        // which the private constructor reads as bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_profile, 1);
        sViewsWithIds.put(R.id.iv_qr, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
    }

    public ExtractedAccountProfileCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 6 slots, placing each
        // view by the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExtractedAccountProfileCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching local ids 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange. Slot 4 (tv_date) is passed before slot 3
        // (tv_name).
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root layout's tag that was read while mapping the views.
        this.clParent.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass with every view marked for refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and every mask in executeBindings (0x19, 0x1a, 0x1c) contains
                // it, so a full invalidate refreshes all three views. Assigning rather than OR-ing
                // loses nothing, because this bit already covers every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted, as the view model. Any other id leaves the binding
        // unchanged and returns false.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.account.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) appears in all three masks, so a new view model makes the next pass
            // read and re-register all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that variable 30 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field is one of the view model's LiveData; a value change marks its flag.
        if (fieldId != 0) {
            // Only fieldId 0, a change of the observed value itself, is handled. Other ids are
            // ignored and cause no rebind.
            return false;
        }
        switch (localFieldId) {
            // Local field 0 is the name LiveData registered in executeBindings, so its change sets
            // flag 0 (0x1).
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        // An unknown local field returns false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives during this pass
            // then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.account.AccountViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDate = null;
        java.lang.String viewModelDateGetValue = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelQrCode = null;
        android.graphics.Bitmap viewModelQrCodeGetValue = null;

        // 0x19 is 0x10 | 0x8 | 0x1: a full invalidate, a new view model, or a name change. For
        // example, a lone date change gives dirtyFlags 0x2, and 0x2 & 0x19 is 0, so name is
        // skipped and only the 0x1a branches run.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // When the view model is null, registering null under id 0 stops observation of
                // the previous name LiveData.
                updateLiveDataRegistration(0, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGetValue = viewModelName.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }
                updateLiveDataRegistration(1, viewModelDate);
                if (viewModelDate != null) {
                    viewModelDateGetValue = viewModelDate.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.qrCode
                    viewModelQrCode = viewModel.getQrCode();
                }
                updateLiveDataRegistration(2, viewModelQrCode);
                if (viewModelQrCode != null) {
                    viewModelQrCodeGetValue = viewModelQrCode.getValue();
                }
        }
        // Uses the same mask as the read above. If the view model or its LiveData is null, tvName
        // receives a null text.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Under the same conditions, loadImage receives a null bitmap.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadImage(this.ivQr, viewModelQrCodeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.date
        flag 2 (0x4L): viewModel.qrCode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
