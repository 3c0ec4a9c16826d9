/*
 * Binds the QR code screen to a QRCodeViewModel: its qrCode Bitmap LiveData goes to the QR
 * ImageView and its memberId LiveData to the voucher details TextView. An included toolbar is
 * invalidated, given the lifecycle owner and rebound along with this binding. Setters and change
 * callbacks only set dirty bits and request a rebind. executeBindings snapshots and clears the
 * bits, re-reads the dirty LiveData, refreshes their observers and updates only the views those
 * bits touch.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentQRCodeBindingImpl extends FragmentQRCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the root at slot 0 includes the toolbar layout, whose binding goes
        // to slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.norlelio.mall.pyramid4.R.layout.toolbar});
        // No views here are located by id alone, so every slot comes from tags or the include.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentQRCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentQRCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 for qrCode, 1 for memberId and 2 for the toolbar, matching
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Links the toolbar binding so that its rebind requests are routed through this one.
        setContainedBinding(this.iToolbar);
        this.ivQr.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVoucherDetails.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in both view masks in executeBindings, so one invalidation
                // refreshes both the QR image and the member id text.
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
        // Only id 30 maps to the view model; other ids return false to tell the caller nothing was
        // set.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.account.QRCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.account.QRCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a, so a new view model re-reads both LiveData and moves
            // both observers onto it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar's LiveData observation tied to the same lifecycle as this binding.
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQrCode((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelMemberId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQrCode(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelQrCode, int fieldId) {
        // Only a whole-value change (fieldId 0) sets the bit and returns true to request a rebind;
        // the member id and toolbar handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMemberId, int fieldId) {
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
                    // 0x4 is tested by none of the masks below. It keeps hasPendingBindings true
                    // until the next pass, while the toolbar's views are refreshed through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes arriving during the
            // pass set bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.account.QRCodeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelQrCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMemberId = null;
        android.graphics.Bitmap viewModelQrCodeGetValue = null;
        java.lang.String viewModelMemberIdGetValue = null;

        // 0x1b is every flag but the toolbar's 0x4. For example, a memberId change sets 0x2: 0x2 &
        // 0x19 = 0 skips the QR read, while 0x2 & 0x1a = 0x2 re-reads the member id.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qrCode
                        viewModelQrCode = viewModel.getQrCode();
                    }
                    // Null when there is no view model, which removes any observer left on slot 0.
                    updateLiveDataRegistration(0, viewModelQrCode);


                    if (viewModelQrCode != null) {
                        // read viewModel.qrCode.getValue()
                        viewModelQrCodeGetValue = viewModelQrCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberId
                        viewModelMemberId = viewModel.getMemberId();
                    }
                    updateLiveDataRegistration(1, viewModelMemberId);


                    if (viewModelMemberId != null) {
                        // read viewModel.memberId.getValue()
                        viewModelMemberIdGetValue = viewModelMemberId.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs only for QR-related bits, so an unchanged image is not reloaded with the null
            // default.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadImage(this.ivQr, viewModelQrCodeGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherDetails, viewModelMemberIdGetValue);
        }
        executeBindingsOn(iToolbar);
    }
    /**
     * Begins with every bit set; the constructor's invalidateAll replaces it with 0x10 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.qrCode
        flag 1 (0x2L): viewModel.memberId
        flag 2 (0x4L): iToolbar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
