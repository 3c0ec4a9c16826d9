/*
 * Pushes the title and image of the bound Promotion into tvTitle and ivImage. setPromo and
 * invalidateAll record pending work as bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits under the lock and applies the values. The constructor ends with
 * invalidateAll, so the views are filled once even when no Promotion is set.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemHoriPromotionBindingImpl extends ItemHoriPromotionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 of the bindings array holds the root card.
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public ItemHoriPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHoriPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Drops the card's plain tag left from mapping, and setRootTag then records this binding
        // on the root view.
        this.cvParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which executeBindings handles exactly like
                // a changed Promotion.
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
        // Returns false for any other id, leaving that variable unset.
        if (15 == variableId) {
            setPromo((com.norlelio.mall.pyramid4.models.Promotion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromo(@Nullable com.norlelio.mall.pyramid4.models.Promotion Promo) {
        this.mPromo = Promo;
        synchronized(this) {
            // Bit 0x1 flags the Promotion as changed, and the views change only on the rebind
            // requested below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Taking and clearing the flags in one locked step means a setPromo made during this
            // pass sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.Promotion promo = mPromo;
        java.lang.String promoTitle = null;
        java.lang.String promoImage = null;

        // For example, an invalidateAll alone leaves flags at 0x2, and 0x2 & 0x3 = 2, so both
        // views refresh.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null Promotion, title and image stay null and are still passed on below.
                if (promo != null) {
                    // read promo.title
                    promoTitle = promo.getTitle();
                    // read promo.image
                    promoImage = promo.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadImage(this.ivImage, promoImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, promoTitle);
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
