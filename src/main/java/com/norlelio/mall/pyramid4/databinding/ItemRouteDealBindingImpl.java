/*
 * Binds one Promotion to a route-deal card that shows its image, title and shop title. The add
 * button and size row are only located by id. setPromotion sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2. Either bit makes executeBindings read the promotion and update the three bound
 * views. Dirty flags are read and written only under a lock on this binding.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public class ItemRouteDealBindingImpl extends ItemRouteDealBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_size and btn_add have ids but no binding tags, so they are mapped to slots 4 and 5.
        sViewsWithIds.put(R.id.ll_size, 4);
        sViewsWithIds.put(R.id.btn_add, 5);
    }

    public ItemRouteDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the card, image, title, description, size row and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRouteDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameters start with the button, so the first cast takes slot 5. Title is slot 2
        // and description is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the four tagged views. The id-only button and size row have none.
        this.cvParent.setTag(null);
        this.ivImage.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with 0x2, so the first bind updates every view.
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
        // Only id 16, the id setPromotion reports, is handled. Other ids return false so the
        // caller knows the value was not taken.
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
            // ORing keeps any pending invalidate-all bit until the next bind.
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
            // The flags are read and reset under one lock so a change arriving during the bind
            // schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.Promotion promotion = mPromotion;
        java.lang.String promotionShopObjTitle = null;
        com.norlelio.mall.pyramid4.models.Location promotionShopObj = null;
        java.lang.String promotionTitle = null;
        java.lang.String promotionImage = null;

        // Mask 0x3 covers a new promotion or a full invalidation. A null promotion leaves all
        // three values null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (promotion != null) {
                    // read promotion.shopObj
                    promotionShopObj = promotion.getShopObj();
                    // read promotion.image
                    promotionImage = promotion.getImage();
                    // read promotion.title
                    promotionTitle = promotion.getTitle();
                }


                // A promotion with no shopObj sends null to the description.
                if (promotionShopObj != null) {
                    // read promotion.shopObj.title
                    promotionShopObjTitle = promotionShopObj.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadFitImage gets the image value as read, null included.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, promotionImage);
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
