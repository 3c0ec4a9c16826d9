/*
 * Binds one Promotion to a card of image, title, shop title and end date, rebinding only when the
 * promotion changes or everything is invalidated. Setting the promotion marks flag 0x1;
 * invalidateAll marks flag 0x2. Either flag makes executeBindings read the promotion's fields and
 * push them through the image, date and text adapters. The dirty flags are shared across threads,
 * so they are only read or changed under a lock on this binding.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public class ItemPromotionBindingImpl extends ItemPromotionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view with ll_size is bound by its id and not by a binding tag, so mapBindings places
        // it at slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_size, 5);
    }

    public ItemPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 6 covers slots 0 to 5: card, image, title, description, date and the id-only
        // ll_size view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: title is slot 2, description slot 3 and
        // date slot 4. Swapping these casts would bind text to the wrong TextView.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags mapBindings relied on, so the views carry no stale tags. ll_size
        // has no tag to clear.
        this.cvParent.setTag(null);
        this.ivImage.setTag(null);
        this.tvDate.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Field initializers run after the super call returns, so this replaces the all-ones
        // initial flag value with 0x2 and forces the first full bind.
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
        // 16 is the same id setPromotion reports through notifyPropertyChanged. Any other id is
        // left to the caller and reported as not set.
        if (16 == variableId) {
            setPromotion((com.norlelio.mall.pyramid4.models.Promotion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromotion(@Nullable com.norlelio.mall.pyramid4.models.Promotion Promotion) {
        this.mPromotion = Promotion;
        synchronized(this) {
            // The bit is ORed in, so an invalidateAll bit that is still pending survives until
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            // Taking and clearing the flags under one lock means a change made during the bind
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.Promotion promotion = mPromotion;
        java.lang.String promotionShopObjTitle = null;
        com.norlelio.mall.pyramid4.models.Location promotionShopObj = null;
        java.lang.String promotionTitle = null;
        java.lang.String promotionImage = null;
        java.util.Date promotionEndAt = null;

        // The mask 0x3 accepts either the promotion bit or the invalidate-all bit. With a null
        // promotion, every local stays null and the nulls reach the adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (promotion != null) {
                    // read promotion.image
                    promotionImage = promotion.getImage();
                    // read promotion.title
                    promotionTitle = promotion.getTitle();
                    // read promotion.shopObj
                    promotionShopObj = promotion.getShopObj();
                    // read promotion.endAt
                    promotionEndAt = promotion.getEndAt();
                }


                // shopObj can be null even when the promotion is not. In that case the description
                // gets null.
                if (promotionShopObj != null) {
                    // read promotion.shopObj.title
                    promotionShopObjTitle = promotionShopObj.getTitle();
                }
        }
        // All four views are updated together, because both dirty bits lead to this one branch.
        if ((dirtyFlags & 0x3L) != 0) {

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, promotionImage);
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setEndDate(this.tvDate, promotionEndAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, promotionShopObjTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, promotionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promotion
        flag 1 (0x2L): null
    flag mapping end*/
}
