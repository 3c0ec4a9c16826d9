/*
 * Shows the bound Location's title in tvTitle and its logo in ivImage. setShop and invalidateAll
 * mark pending work in mDirtyFlags and request a rebind. executeBindings later swaps the flags out
 * under the lock, reads the two values and applies them. Since the constructor calls
 * invalidateAll, the first pass runs even with no Location set.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemHoriShopBindingImpl extends ItemHoriShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three child views take slots 1 to 3, and slot 0 holds the root card.
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.iv_promo, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public ItemHoriShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHoriShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the card's plain tag used while mapping, and setRootTag then links the root view
        // to this binding.
        this.cvParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2 and discards other pending bits, which is harmless
                // because the mask below accepts either bit.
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
        // Returns false for any other id without touching mShop.
        if (20 == variableId) {
            setShop((com.norlelio.mall.pyramid4.models.Location) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShop(@Nullable com.norlelio.mall.pyramid4.models.Location Shop) {
        this.mShop = Shop;
        synchronized(this) {
            // Bit 0x1 marks the Location as changed, and the views update on the rebind requested
            // below, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            // Snapshotting and zeroing under the lock lets a setShop during this pass leave its
            // own bit for a later pass.
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.Location shop = mShop;
        java.lang.String shopTitle = null;
        java.lang.String shopLogo = null;

        // Mask 0x3 matches the Location bit or the refresh bit. For example, flags 0x1 give 0x1 &
        // 0x3 = 1, so the views refresh.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null Location leaves title and logo null, and those nulls still go to the
                // setters.
                if (shop != null) {
                    // read shop.title
                    shopTitle = shop.getTitle();
                    // read shop.logo
                    shopLogo = shop.getLogo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadImage(this.ivImage, shopLogo);
            // The logo, not an image field, is what fills ivImage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, shopTitle);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
