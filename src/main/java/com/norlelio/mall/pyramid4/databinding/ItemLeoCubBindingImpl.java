/*
 * Binds item_leo_cub by copying the name of the bound SupplementaryMember into tvName. Setting the
 * model or invalidating marks bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock and writes the text only when a relevant bit
 * was set. Changes made inside the model are not observed, so they show only after another setter
 * call or invalidateAll.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemLeoCubBindingImpl extends ItemLeoCubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts tv_name in slot 1 of the bindings array that mapBindings fills, which has 2 slots.
        // Slot 0 holds the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLeoCubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLeoCubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already found the views, so the root's tag is cleared here. setRootTag
        // then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Bit 0x2 alone is enough, because executeBindings
                // treats 0x1 and 0x2 alike through the 0x3 mask.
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
        // Only id 1 is accepted, which is the same id setSupplementaryMember passes to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setSupplementaryMember((com.norlelio.mall.pyramid4.models.SupplementaryMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSupplementaryMember(@Nullable com.norlelio.mall.pyramid4.models.SupplementaryMember SupplementaryMember) {
        this.mSupplementaryMember = SupplementaryMember;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        com.norlelio.mall.pyramid4.models.SupplementaryMember SupplementaryMember = mSupplementaryMember;
        java.lang.String SupplementaryMemberText = null;

        // Example: after setSupplementaryMember the flags are 0x1, and 0x1 & 0x3 is 1, so the name
        // is read. A null model leaves the text null, and that null is still passed to tvName.
        if ((dirtyFlags & 0x3L) != 0) {

                if (SupplementaryMember != null) {
                    // read SupplementaryMember.name
                    SupplementaryMemberText = SupplementaryMember.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, SupplementaryMemberText);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
