/*
 * Binds the route-add row, which has no variables of its own and only hosts the included dash-line
 * binding iDots. Invalidation, pending checks and lifecycle owner are each passed on to iDots as
 * well as handled locally. A change reported by iDots sets flag 0x1, and executeBindings then just
 * clears the flags and runs iDots's bindings. Flags are changed only under a lock on this binding.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public class ItemRouteAddBindingImpl extends ItemRouteAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, holds one include, extracted_dash_views, whose binding goes into slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"extracted_dash_views"},
            new int[] {1},
            new int[] {R.layout.extracted_dash_views});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_depart, 2);
        sViewsWithIds.put(R.id.btn_add, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRouteAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, the included binding, the depart image and the add button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRouteAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 makes room for iDots as observed local field 0, which onFieldChange relies on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.norlelio.mall.pyramid4.databinding.ExtractedDashViewsBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Registers iDots as a child so its changes reach onFieldChange and its bindings run with
        // this one.
        setContainedBinding(this.iDots);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, or its views could keep stale values after a full
        // invalidation.
        iDots.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the child count as pending here too.
        if (iDots.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs the same owner to observe lifecycle-aware data.
        iDots.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIDots((com.norlelio.mall.pyramid4.databinding.ExtractedDashViewsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIDots(com.norlelio.mall.pyramid4.databinding.ExtractedDashViewsBinding IDots, int fieldId) {
        // Only field id 0 is treated as a change. It sets flag 0x1 and reports true; any other
        // field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout binds nothing itself, so executing the child is all that runs.
        executeBindingsOn(iDots);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iDots
        flag 1 (0x2L): null
    flag mapping end*/
}
