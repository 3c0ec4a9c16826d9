/*
 * Concrete binding for item_tracking_end that copies three strings from the bound Status into its
 * text views: displayDate into tvDate, description into tvShop and title into tvStatus. setStatus
 * stores the object, sets bit 0x1 in mDirtyFlags, announces the change and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the
 * object's lock and, when either bit is set, reads all three getters and writes them together.
 * ivNav is mapped and exposed but never written here.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemTrackingEndBindingImpl extends ItemTrackingEndBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four ids take slots 1 to 4 of the mapped array, in the order the private
        // constructor casts them; slot 0 is the ConstraintLayout kept in mboundView0.
        sViewsWithIds.put(R.id.iv_nav, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_shop, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTrackingEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTrackingEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the slot 0 view now that mapBindings has located it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2, which the 0x3 mask in executeBindings treats the
                // same as a changed Status.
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
        // Only the id that setStatus passes to notifyPropertyChanged is handled; the value for it
        // must be a Status or the cast throws, and any other id yields false.
        if (22 == variableId) {
            setStatus((com.norlelio.mall.pyramid4.models.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.norlelio.mall.pyramid4.models.Status Status) {
        this.mStatus = Status;
        synchronized(this) {
            // OR keeps an earlier invalidate bit, so after invalidateAll and then setStatus the
            // flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // Taking and zeroing the flags together means a setStatus made while this pass runs
            // raises a new bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.Status status = mStatus;
        java.lang.String statusDisplayDate = null;
        java.lang.String statusDescription = null;
        java.lang.String statusTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null Status leaves all three strings null, and those nulls are still written,
                // since the write block checks only the flags.
                if (status != null) {
                    // read status.displayDate
                    statusDisplayDate = status.getDisplayDate();
                    // read status.description
                    statusDescription = status.getDescription();
                    // read status.title
                    statusTitle = status.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, statusDisplayDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShop, statusDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, statusTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
