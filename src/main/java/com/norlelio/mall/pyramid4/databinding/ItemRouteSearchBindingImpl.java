/*
 * Binds the route search item layout, which contains an included extracted_dash_views layout, to a
 * shop name string. setShop, or setVariable with id 20, stores the string and sets bit 0x2.
 * invalidateAll sets 0x4 and also invalidates the included binding iDots, while onFieldChange sets
 * 0x1 for local field 0. executeBindings writes the shop into tvLbl only when bit 0x2 or 0x4 is
 * set. It always runs the pending bindings of iDots afterwards, so the outer and included layouts
 * refresh in the same pass.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemRouteSearchBindingImpl extends ItemRouteSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. Slot 2 is filled by the included layout, which is nested in the view
        // at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"extracted_dash_views"},
            new int[] {2},
            new int[] {R.layout.extracted_dash_views});
        // Slots 1 and 3 to 5 are plain views found by id. Slot 0 is the root, and slot 2 is the
        // included layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_search, 1);
        sViewsWithIds.put(R.id.image_view2, 3);
        sViewsWithIds.put(R.id.iv_depart, 4);
        sViewsWithIds.put(R.id.tv_lbl, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRouteSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRouteSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives onFieldChange one local field, index 0, to report on.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.norlelio.mall.pyramid4.databinding.ExtractedDashViewsBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Registers iDots as a child binding so that lifecycle and rebinding reach it through this
        // binding.
        setContainedBinding(this.iDots);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only the rebind-all bit, so a pending 0x1 or 0x2 is
                // dropped but still covered by 0x4.
                mDirtyFlags = 0x4L;
        }
        // Invalidates iDots too, so the next pass rebinds the included views as well.
        iDots.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside iDots counts as pending for this binding, even when mDirtyFlags is
        // 0.
        if (iDots.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is accepted, and the value is cast to String.
        if (20 == variableId) {
            setShop((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShop(@Nullable java.lang.String Shop) {
        this.mShop = Shop;
        synchronized(this) {
            // OR keeps other pending bits. For example, after construction the flags are 0x4, and
            // setShop makes them 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to iDots so the included layout observes with the same lifecycle.
        iDots.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 sets bit 0x1 and returns true. Any other combination
        // returns false and sets nothing.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shop = mShop;

        // Mask 0x6 covers the shop bit and the rebind-all bit. For example, flags of 0x1 give 0x1
        // & 0x6 = 0, so tvLbl is not written, while 0x2 gives 0x2 and the text is set.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLbl, shop);
        }
        // Runs after the outer views are written and whatever the flags were, so iDots applies its
        // own pending changes.
        executeBindingsOn(iDots);
    }
    /**
     * Every bit set at start, so hasPendingBindings is true until the constructor narrows the
     * value to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
