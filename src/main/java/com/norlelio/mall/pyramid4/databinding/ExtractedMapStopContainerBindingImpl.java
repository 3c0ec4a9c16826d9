/*
 * Implements the map stop container binding for three String variables, each with its own dirty
 * bit plus one bit for full invalidation. Each setter stores its value, sets its bit and calls
 * requestRebind. executeBindings takes the bits under the lock and rewrites only the text views
 * whose variable changed. The constructor leaves only the full-invalidation bit set, so the first
 * pass fills all three labels.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlelio.mall.pyramid4.R;

public class ExtractedMapStopContainerBindingImpl extends ExtractedMapStopContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_size and btn_stop take slots 4 and 5. Slots 0 to 3 are the root and the three text
        // views, located through their binding tags.
        sViewsWithIds.put(R.id.cl_size, 4);
        sViewsWithIds.put(R.id.btn_stop, 5);
    }

    public ExtractedMapStopContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5, to be filled by mapBindings before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExtractedMapStopContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Root slot 0 is clStopLayout, tvLbl is 1, tvFinal 2 and tvFrom 3. With a field count of
        // 0, no observables are registered.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Drops the binding tags once the views are held in fields.
        this.clStopLayout.setTag(null);
        this.tvFinal.setTag(null);
        this.tvFrom.setTag(null);
        this.tvLbl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x8, which every mask in
                // executeBindings includes, forcing all three texts to refresh.
                mDirtyFlags = 0x8L;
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
        // Ids 25, 27 and 21 match the values each setter passes to notifyPropertyChanged. A
        // non-String value throws ClassCastException, and an unknown id returns false.
        if (25 == variableId) {
            setTargetShop((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setTime((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setSourceShop((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTargetShop(@Nullable java.lang.String TargetShop) {
        this.mTargetShop = TargetShop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            // Each setter ORs its own bit, so several sets before one pass accumulate into a
            // single update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setSourceShop(@Nullable java.lang.String SourceShop) {
        this.mSourceShop = SourceShop;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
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
            // The snapshot is cleared under the same lock the setters use, so a value set during
            // this pass schedules the next one.
            mDirtyFlags = 0;
        }
        java.lang.String targetShop = mTargetShop;
        java.lang.String time = mTime;
        java.lang.String sourceShop = mSourceShop;

        // 0x9 is targetShop or invalidate-all. A lone setTime gives flags 0x2, and 0x2 & 0x9 is 0,
        // so tvFinal is left untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinal, targetShop);
        }
        // 0xc combines the sourceShop bit 0x4 with invalidate-all 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrom, sourceShop);
        }
        // 0xa is time or invalidate-all. The same lone setTime gives 0x2 & 0xa = 0x2, so only this
        // label is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLbl, time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): targetShop
        flag 1 (0x2L): time
        flag 2 (0x4L): sourceShop
        flag 3 (0x8L): null
    flag mapping end*/
}
