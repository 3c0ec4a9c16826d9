/*
 * Copies the title and message of the bound inbox content into tvTitle and tvMessage. setContent
 * and invalidateAll mark pending work in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the flags under the lock and applies both strings. The constructor ends in
 * invalidateAll, so the first pass runs even with no content set.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemInboxBindingImpl extends ItemInboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four child views take slots 1 to 4, and slot 0 is the root layout clParent.
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.v_dot, 4);
    }

    public ItemInboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clears the plain tag on the root layout left from mapping, and setRootTag then stores
        // this binding on the root view.
        this.clParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, which drops a pending 0x1 bit, but both bits lead to the
                // same refresh.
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
        // Returns false for any other id so this binding does not claim it.
        if (8 == variableId) {
            setContent((com.clevertap.android.sdk.inbox.CTInboxMessageContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable com.clevertap.android.sdk.inbox.CTInboxMessageContent Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 flags new content, and the text changes on the requested rebind, not inside
            // this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Reading and zeroing in one locked block means a setContent during this pass raises a
            // fresh bit for the next one.
            mDirtyFlags = 0;
        }
        com.clevertap.android.sdk.inbox.CTInboxMessageContent content = mContent;
        java.lang.String contentTitle = null;
        java.lang.String contentMessage = null;

        // Either pending bit passes the 0x3 mask. For example, flags 0x2 after invalidateAll give
        // 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {

                // Null content leaves title and message null, and both are still passed to
                // setText.
                if (content != null) {
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.message
                    contentMessage = content.getMessage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, contentMessage);
            // Only the title and message are bound here, while tvDate and vDot are left as the
            // layout inflated them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, contentTitle);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
