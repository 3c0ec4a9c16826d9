/*
 * Binds one Receipt to a row that shows its submission date-time and its status text. setReceipt
 * sets dirty bit 0x1 and invalidateAll sets bit 0x2. Either bit makes executeBindings read both
 * fields and apply them. The two images are only found by id and are never bound. Dirty flags are
 * only touched under a lock on this binding.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public class ItemReceiptBindingImpl extends ItemReceiptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two images have ids but no binding tags, so they are mapped into slots 3 and 4.
        sViewsWithIds.put(R.id.iv_status, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
    }

    public ItemReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the container, date, status, status image and more image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor takes ivMore before ivStatus, but their slots are 4 and 3. The casts
        // follow the slots, not the parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views have tags to clear. The id-only images are left alone.
        this.clParent.setTag(null);
        this.tvDate.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial flags with 0x2, so the first bind covers every
        // view.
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
        // Only id 17, the one reported by setReceipt, is accepted. Any other id returns false.
        if (17 == variableId) {
            setReceipt((com.norlelio.mall.pyramid4.models.Receipt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReceipt(@Nullable com.norlelio.mall.pyramid4.models.Receipt Receipt) {
        this.mReceipt = Receipt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the receipt changed before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together so a change made mid-bind is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.Receipt receipt = mReceipt;
        java.lang.String receiptStatus = null;
        java.util.Date receiptSubmissionDateTime = null;

        // Mask 0x3 means either the receipt changed or everything was invalidated. A null receipt
        // leaves both locals null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (receipt != null) {
                    // read receipt.status
                    receiptStatus = receipt.getStatus();
                    // read receipt.submissionDateTime
                    receiptSubmissionDateTime = receipt.getSubmissionDateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setDateTime formats the submission date into tvDate. Null reaches it when there is
            // no receipt.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setDateTime(this.tvDate, receiptSubmissionDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, receiptStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): receipt
        flag 1 (0x2L): null
    flag mapping end*/
}
