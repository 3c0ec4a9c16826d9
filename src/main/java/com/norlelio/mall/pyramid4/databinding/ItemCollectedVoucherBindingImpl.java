/*
 * Binds one CollectedVoucher to a card showing an image, an expiry date, a kind and a title.
 * setVoucher stores the model, ORs dirty bit 0x1 into mDirtyFlags and schedules a rebind;
 * invalidateAll sets the full-refresh bit 0x2, and the constructor calls it so the first pass
 * always runs. executeBindings copies and clears the flags under this object's lock. When either
 * bit was set, it reads all four voucher properties together and pushes them to the four child
 * views through the shared binding helpers and TextViewBindingAdapter.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemCollectedVoucherBindingImpl extends ItemCollectedVoucherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four entries place image, date, kind and title in slots 1 to 4; the root card
        // takes slot 0.
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_kind, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    public ItemCollectedVoucherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 6 slots filled using the indices above; the private
        // constructor casts slots 0 to 4 in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCollectedVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root card's tag after mapBindings has read it; setRootTag then stores this
        // binding on the root view.
        this.cvParent.setTag(null);
        setRootTag(root);
        // Runs after the view fields are set, so the first pass fills every view, with nulls if no
        // voucher was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, discarding the all-ones start value and any pending 0x1; either bit
                // alone makes the next pass update every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and after each setter or invalidateAll
            // until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the generated id of the voucher variable; any other id returns false without
        // touching the binding.
        if (31 == variableId) {
            setVoucher((com.norlelio.mall.pyramid4.models.CollectedVoucher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucher(@Nullable com.norlelio.mall.pyramid4.models.CollectedVoucher Voucher) {
        this.mVoucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding for property id 31, then schedules the rebind.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (local field count 0), so this never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only the copy and the clear run under the lock; a setter running during the view
            // updates below sets a bit again, which leads to another pass.
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.CollectedVoucher voucher = mVoucher;
        java.lang.String voucherName = null;
        java.lang.String voucherImageLink = null;
        java.lang.String voucherKind = null;
        java.util.Date voucherValidTo = null;

        // All four values are read together because one dirty bit covers the whole voucher; with a
        // null voucher, all four stay null and the views receive nulls.
        if ((dirtyFlags & 0x3L) != 0) {
                if (voucher != null) {
                    voucherName = voucher.getName();
                    voucherImageLink = voucher.getImageLink();
                    voucherKind = voucher.getKind();
                    voucherValidTo = voucher.getValidTo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image link goes to loadFitImage and the validTo Date to setExpiryDate; kind and
            // name go straight to the text views.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, voucherImageLink);
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setExpiryDate(this.tvDate, voucherValidTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKind, voucherKind);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, voucherName);
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x2 before the first
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
