/*
 * Shows one string in the title of the QR scan item, whose root ConstraintLayout holds a card
 * view. Calling setString, or setVariable with id 23, stores the value, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and clears
 * the bits under the lock and, when either bit of the 0x3 mask is set, writes the string into
 * tvTitle.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemScanQrBindingImpl extends ItemScanQrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array belongs to the root, so the card view takes slot 1 and the
        // title takes slot 2.
        sViewsWithIds.put(R.id.cv_parent, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemScanQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are allocated: one for the root and one for each id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemScanQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no id, so this class keeps it in its own field rather than a superclass
        // one, and clears its tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no string is ever set; in that case null goes to the title.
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
        if (23 == variableId) {
            // The cast is unchecked here, so a non-String value passed under id 23 fails with a
            // ClassCastException.
            setString((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setString(@Nullable java.lang.String String) {
        this.mString = String;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            // The bits are cleared while the lock is still held, so a setString that races with
            // this pass sets bit 0x1 again and the next pass picks it up.
            mDirtyFlags = 0;
        }
        java.lang.String string = mString;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, string);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to 0x2 until the first pass clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
