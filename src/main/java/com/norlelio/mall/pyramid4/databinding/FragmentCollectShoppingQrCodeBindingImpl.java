/*
 * Binds the QR code screen to a CollectShoppingQrCodeViewModel. It shows the model's bitmap in
 * ivQrCode through loadImage, and a label built from getCount in an unnamed TextView. The model's
 * values are plain getters, not observed, so they are refreshed only when setViewModel sets 0x2 or
 * invalidateAll sets 0x4. The only observed local field is the included toolbar. executeBindings
 * takes and clears the flags, updates the two views when the model or initial flag is set, and
 * always runs the toolbar binding.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norlelio.mall.pyramid4.R;

public class FragmentCollectShoppingQrCodeBindingImpl extends FragmentCollectShoppingQrCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, label 1, QR image 2, toolbar include 3, ll_child 4 and btn_next 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.norlelio.mall.pyramid4.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // ll_child and btn_next have no bound expressions, so they are looked up by id into slots
        // 4 and 5.
        sViewsWithIds.put(R.id.ll_child, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentCollectShoppingQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCollectShoppingQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the toolbar, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        setContainedBinding(this.iToolbar);
        this.ivQrCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x6 is non-zero, so the first pass reads the model and sets both views.
                mDirtyFlags = 0x4L;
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
        // 30 is the variable id of viewModel, also used with notifyPropertyChanged. Other ids
        // return false.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.handsfree.CollectShoppingQrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.handsfree.CollectShoppingQrCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in the 0x6 mask, so the next pass re-reads count and qrCode from the new
            // model.
            mDirtyFlags |= 0x2L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarBinding IToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside the 0x6 mask, so a toolbar change leaves the label and
                    // image untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a change made during this pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        // Java string concatenation turns a null count into "null". With a null model, the label
        // reads "Total bags to be collected: null".
        java.lang.String ViewModelGetCountJavaLangStringTotalBagsToBeCollected = null;
        com.norlelio.mall.pyramid4.handsfree.CollectShoppingQrCodeViewModel viewModel = mViewModel;
        java.lang.String viewModelCount = null;
        android.graphics.Bitmap viewModelQrCode = null;

        // 0x6 covers the viewModel flag and the initial flag.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.count
                    viewModelCount = viewModel.getCount();
                    // read ViewModel.qrCode
                    viewModelQrCode = viewModel.getQrCode();
                }


                // read ("Total bags to be collected: ") + (ViewModel.count)
                ViewModelGetCountJavaLangStringTotalBagsToBeCollected = ("Total bags to be collected: ") + (viewModelCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image and label are set together under the same mask as the reads. With no
            // model, loadImage receives a null bitmap.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadImage(this.ivQrCode, viewModelQrCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ViewModelGetCountJavaLangStringTotalBagsToBeCollected);
        }
        // Runs the included toolbar's bindings at the end of every pass, whatever the flags.
        executeBindingsOn(iToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iToolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
