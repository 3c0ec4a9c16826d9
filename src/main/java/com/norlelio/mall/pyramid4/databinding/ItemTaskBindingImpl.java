/*
 * Concrete binding for item_task that shows the bound Task's title in tvTitle. setTask stores the
 * task, sets bit 0x1 in mDirtyFlags, fires a property change and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the object's
 * lock and, if either bit is set, writes task.getTitle() into the text view. Because the
 * constructor ends with invalidateAll, the first update runs even when no task has been set, and
 * it then writes a null title.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemTaskBindingImpl extends ItemTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the mapped array holds the card passed as cvParent; these entries put
        // ll_stamps at slot 1 and tv_title at slot 2, matching the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_stamps, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public ItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cvParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone makes the next executeBindings rewrite
                // the title, because that pass rereads mTask anyway.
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
        // Accepts only the id that setTask announces through notifyPropertyChanged; every other id
        // returns false and changes nothing.
        if (26 == variableId) {
            setTask((com.norlelio.mall.pyramid4.models.Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.norlelio.mall.pyramid4.models.Task Task) {
        this.mTask = Task;
        synchronized(this) {
            // ORed under the lock so a pending invalidate bit survives: 0x2 becomes 0x3, and both
            // bits are caught by the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // Reading and zeroing in one locked step keeps a setTask that lands during this pass
            // from being lost, because its bit is set afresh for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.Task task = mTask;
        java.lang.String taskTitle = null;

        // A null task leaves taskTitle null, and that null is still passed to setText because the
        // write below tests only the flags.
        if ((dirtyFlags & 0x3L) != 0) {
                if (task != null) {
                    taskTitle = task.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, taskTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
