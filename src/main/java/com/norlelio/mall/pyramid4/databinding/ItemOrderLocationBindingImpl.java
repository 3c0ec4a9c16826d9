/*
 * Shows the title of the bound Location in tvTitle of item_order_location, while btnRemove and
 * cvParent are passed up as view references only. setLocation and invalidateAll mark mDirtyFlags
 * and request a rebind. executeBindings takes and clears the flags under the object lock, reads
 * the title once, and writes it when bit 0x1 or 0x2 is set. Edits made inside the Location are not
 * observed.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemOrderLocationBindingImpl extends ItemOrderLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btn_remove and tv_title take slots 1 and 2. The root card is slot 0 in the 4-slot array
        // that mapBindings builds.
        sViewsWithIds.put(R.id.btn_remove, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public ItemOrderLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrderLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in constructor parameter order: slot 1 comes first, then the root
        // from slot 0, then slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // cvParent is the root, so its tag is cleared here before setRootTag stores this binding
        // on root.
        this.cvParent.setTag(null);
        setRootTag(root);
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
        // Only id 12 is handled, the id setLocation sends to notifyPropertyChanged. Any other id
        // returns false.
        if (12 == variableId) {
            setLocation((com.norlelio.mall.pyramid4.models.Location) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocation(@Nullable com.norlelio.mall.pyramid4.models.Location Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.Location location = mLocation;
        java.lang.String locationTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null location leaves the title null, and that null still reaches setText below
                // for tvTitle.
                if (location != null) {
                    // read location.title
                    locationTitle = location.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, locationTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
