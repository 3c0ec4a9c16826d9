/*
 * Shows the value string of a SystemCode in the title of the system code item. Calling
 * setSystemCode, or setVariable with id 24, stores the code, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock
 * and, if either is set, writes getValue into tvTitle. It never writes to ivCheck.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemSystemCodeBindingImpl extends ItemSystemCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root ConstraintLayout takes slot 0, so the check image and title use slots 1 and 2.
        sViewsWithIds.put(R.id.iv_check, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public ItemSystemCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are allocated, and the constructor reads indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSystemCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is the superclass's clParent, so its tag is cleared through that field.
        this.clParent.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass run even if setSystemCode is never called.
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
        if (24 == variableId) {
            // The cast is unchecked, so a value under id 24 that isn't a SystemCode throws a
            // ClassCastException.
            setSystemCode((com.norlelio.mall.pyramid4.models.SystemCode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemCode(@Nullable com.norlelio.mall.pyramid4.models.SystemCode SystemCode) {
        this.mSystemCode = SystemCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // The bits are cleared inside the lock, so a setSystemCode made during this pass sets
            // bit 0x1 again for the next one.
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.SystemCode systemCode = mSystemCode;
        java.lang.String systemCodeValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null code the value stays null, and setText below is still called with
                // it.
                if (systemCode != null) {
                    systemCodeValue = systemCode.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, systemCodeValue);
        }
    }
    /**
     * Every bit is set at first, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
