/*
 * Binds a ScanReward onto the list variant of the reward item, putting its image string into
 * ivImage through loadFitImage and its title into tvTitle. Calling setScanReward, or setVariable
 * with id 19, stores the reward, raises dirty bit 0x1 and schedules a rebind; invalidateAll raises
 * bit 0x2. executeBindings swaps the bits out under the lock and, when either is set, rereads the
 * reward and applies both values in one go.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemScanRewardListBindingImpl extends ItemScanRewardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is taken by the root card view, so the image and title use slots 1 and 2.
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public ItemScanRewardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots, of which this class reads indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemScanRewardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root card is held by the superclass as cvParent, so its tag is cleared there.
        this.cvParent.setTag(null);
        setRootTag(root);
        // Setting bit 0x2 here guarantees an initial pass even when no reward is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            // The cast is unchecked, so a value under id 19 that isn't a ScanReward fails with a
            // ClassCastException.
            setScanReward((com.norlelio.mall.pyramid4.models.ScanReward) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScanReward(@Nullable com.norlelio.mall.pyramid4.models.ScanReward ScanReward) {
        this.mScanReward = ScanReward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are reset inside the same lock that setScanReward uses, so a change made
            // during this pass is kept for the next one.
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.ScanReward scanReward = mScanReward;
        java.lang.String scanRewardTitle = null;
        java.lang.String scanRewardImage = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no reward, null is passed for both image and title rather than leaving the
                // calls out.
                if (scanReward != null) {
                    scanRewardTitle = scanReward.getTitle();
                    scanRewardImage = scanReward.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, scanRewardImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, scanRewardTitle);
        }
    }
    /**
     * All bits are on at first, so hasPendingBindings is true before the first pass, even before
     * the constructor narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
