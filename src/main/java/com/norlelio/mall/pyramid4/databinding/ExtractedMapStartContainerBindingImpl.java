/*
 * Implements the map start container binding for a single Location variable. The constructor
 * resolves the eleven views into a slot array, clears their binding tags and marks everything
 * dirty. setShop and invalidateAll record what changed in mDirtyFlags and call requestRebind.
 * executeBindings later copies and clears those flags under the instance lock, then pushes the
 * shop's logo, level text and title into the views. No observable fields are tracked.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlelio.mall.pyramid4.R;

public class ExtractedMapStartContainerBindingImpl extends ExtractedMapStartContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 through 10 of the array built by mapBindings. Slots 0 to 3 hold
        // the root and the three views that carry binding expressions, which are found through
        // their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_size, 4);
        sViewsWithIds.put(R.id.cl_size, 5);
        sViewsWithIds.put(R.id.cv_image, 6);
        sViewsWithIds.put(R.id.ll_tags, 7);
        sViewsWithIds.put(R.id.iv_promo, 8);
        sViewsWithIds.put(R.id.iv_voucher, 9);
        sViewsWithIds.put(R.id.btn_go, 10);
    }

    public ExtractedMapStartContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11 covers slots 0 through 10. mapBindings fills it before the private
        // constructor casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ExtractedMapStartContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so onFieldChange is never expected to see an id. The root in
        // slot 0 becomes clGoLayout, ivLogo is 1, tvTitle 2 and tvDescription 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these views, now that they are held in
        // fields.
        this.clGoLayout.setTag(null);
        this.ivLogo.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones. This call replaces that with
        // 0x2, so the first executeBindings still fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since flag 0x2 alone already makes both checks in
                // executeBindings pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setShop.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id setShop reports through notifyPropertyChanged. A variable that is not a
        // Location throws ClassCastException, and any other id returns false without side effects.
        if (20 == variableId) {
            setShop((com.norlelio.mall.pyramid4.models.Location) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShop(@Nullable com.norlelio.mall.pyramid4.models.Location Shop) {
        this.mShop = Shop;
        synchronized(this) {
            // Guarded by this, the same lock executeBindings takes to read and clear the flags, so
            // a set made mid-pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and zeroing the flags under the lock lets setters called during
            // the update mark new work for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxShopTitle = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxShopLevelText = null;
        com.norlelio.mall.pyramid4.models.Location shop = mShop;
        java.lang.String shopLogo = null;

        // Mask 0x3 is shop-changed or invalidate-all. After setShop, flags are 0x1 and 0x1 & 0x3
        // is nonzero, so all three values are read. A null shop leaves them all null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (shop != null) {
                    // read shop.title
                    androidXDatabindingViewDataBindingSafeUnboxShopTitle = shop.getTitle();
                    // read shop.logo
                    shopLogo = shop.getLogo();
                    // read shop.levelText
                    androidXDatabindingViewDataBindingSafeUnboxShopLevelText = shop.getLevelText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are written together because they depend on the same single
            // variable.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivLogo, shopLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, androidXDatabindingViewDataBindingSafeUnboxShopLevelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidXDatabindingViewDataBindingSafeUnboxShopTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shop
        flag 1 (0x2L): null
    flag mapping end*/
}
