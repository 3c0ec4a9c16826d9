/*
 * Binds one Contest to a card showing an image and a title. setContest stores the model, ORs dirty
 * bit 0x1 into mDirtyFlags and schedules a rebind. The constructor's invalidateAll sets the
 * full-refresh bit 0x2, so the first pass runs even without a contest. executeBindings copies and
 * clears the flags under this object's lock. If either bit was set, it reads the title and image
 * together, sending the image to loadFitImage and the title to TextViewBindingAdapter.setText.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemContestBindingImpl extends ItemContestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places iv_image in slot 1 and tv_title in slot 2 of the bindings array; the root card
        // takes slot 0.
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public ItemContestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 slots filled by the indices above; the private constructor casts
        // slots 0 to 2 in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemContestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root card's tag after mapBindings has read it; setRootTag then stores this
        // binding on the root view.
        this.cvParent.setTag(null);
        setRootTag(root);
        // Comes after the view fields are assigned, so the first pass can write to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing the all-ones start value and any pending 0x1; either bit
                // leads to the same full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and after each setter or invalidateAll
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the generated id of the contest variable; other ids return false and change
        // nothing.
        if (9 == variableId) {
            setContest((com.norlelio.mall.pyramid4.models.Contest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContest(@Nullable com.norlelio.mall.pyramid4.models.Contest Contest) {
        this.mContest = Contest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding for property id 9, then schedules the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock and the views updated outside it; a setter
            // running meanwhile marks the binding dirty again.
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.Contest contest = mContest;
        java.lang.String contestTitle = null;
        java.lang.String contestImage = null;

        // Example: a fresh binding has flags 0x2, and 0x2 & 0x3 is non-zero, so the getters run if
        // a contest is set; a null contest leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (contest != null) {
                    contestTitle = contest.getTitle();
                    contestImage = contest.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image goes to loadFitImage and the title, possibly null, to
            // TextViewBindingAdapter.setText.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, contestImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, contestTitle);
        }
    }
    /**
     * Starts as all ones; invalidateAll in the constructor replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
