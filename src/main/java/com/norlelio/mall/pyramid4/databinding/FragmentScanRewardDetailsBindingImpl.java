/*
 * Maps the scan-reward details view tree into fields once. On each rebind it copies the current
 * ScanReward's image, end date, title and text from the view model's LiveData into the image view
 * and three text views. State lives in mDirtyFlags: setters and change callbacks OR bits into it
 * under the object lock, requestRebind schedules work, and executeBindings takes and clears the
 * flags before deciding what to refresh. The included detail toolbar is a contained binding, and
 * this binding forwards invalidation, the lifecycle owner and execution to it.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlelio.mall.pyramid4.R;

public class FragmentScanRewardDetailsBindingImpl extends FragmentScanRewardDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in the bindings array; the view in slot 1 holds the toolbar_detail include,
        // whose binding lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_detail"},
            new int[] {6},
            new int[] {R.layout.toolbar_detail});
        // Views with ids but no binding expressions are still collected: ll_child into slot 7 and
        // btn_scan into slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_child, 7);
        sViewsWithIds.put(R.id.btn_scan, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentScanRewardDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 9-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentScanRewardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local observable field count: field 0 is the scanReward LiveData and field 1
        // the toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        setContainedBinding(this.iToolbar);
        // Tags used to locate views during mapping are cleared once each view has been captured.
        this.ivImage.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.svParent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it lies inside the 0xd mask used by
                // executeBindings, so it forces a full refresh.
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
        // Only variable id 30 is accepted, the same id setViewModel announces; any other id
        // returns false so the caller knows nothing was set.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.rewards.ScanRewardDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.rewards.ScanRewardDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set without comparing against the old model, so even the same instance
            // triggers a rebind.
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
        switch (localFieldId) {
            case 0 :
                // Both handlers react only to fieldId 0; any other field id returns false and
                // leaves the flags untouched.
                return onChangeViewModelScanReward((androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.ScanReward>) object, fieldId);
            case 1 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScanReward(androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.ScanReward> ViewModelScanReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding IToolbar, int fieldId) {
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
            // Flags are copied and cleared in one locked step, so changes that arrive during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date viewModelScanRewardEndAt = null;
        java.lang.String viewModelScanRewardImage = null;
        java.lang.String viewModelScanRewardTitle = null;
        java.lang.String viewModelScanRewardText = null;
        androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.ScanReward> viewModelScanReward = null;
        com.norlelio.mall.pyramid4.rewards.ScanRewardDetailsViewModel viewModel = mViewModel;
        com.norlelio.mall.pyramid4.models.ScanReward viewModelScanRewardGetValue = null;

        // 0xd covers bits 0x1, 0x4 and 0x8. For example, a toolbar-only change sets 0x2, and 0x2 &
        // 0xd is 0, so the reward fields are skipped and only the toolbar rebinds.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.scanReward
                    viewModelScanReward = viewModel.getScanReward();
                }
                // Called even when the LiveData is null, so the observer on an earlier view
                // model's LiveData is replaced or dropped. New values then come back through
                // onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, viewModelScanReward);


                if (viewModelScanReward != null) {
                    // read viewModel.scanReward.getValue()
                    viewModelScanRewardGetValue = viewModelScanReward.getValue();
                }


                // With no model, no LiveData or no current value, all four locals stay null and
                // the views are bound with null.
                if (viewModelScanRewardGetValue != null) {
                    // read viewModel.scanReward.getValue().endAt
                    viewModelScanRewardEndAt = viewModelScanRewardGetValue.getEndAt();
                    // read viewModel.scanReward.getValue().image
                    viewModelScanRewardImage = viewModelScanRewardGetValue.getImage();
                    // read viewModel.scanReward.getValue().title
                    viewModelScanRewardTitle = viewModelScanRewardGetValue.getTitle();
                    // read viewModel.scanReward.getValue().text
                    viewModelScanRewardText = viewModelScanRewardGetValue.getText();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, viewModelScanRewardImage);
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setEndDate(this.mboundView3, viewModelScanRewardEndAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelScanRewardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelScanRewardText);
        }
        // Runs outside the mask, so the toolbar's own pending bindings execute on every pass.
        executeBindingsOn(iToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scanReward
        flag 1 (0x2L): iToolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
