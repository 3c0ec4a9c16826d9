/*
 * Keeps the title of the route shop item in step with the bound Node. It reads the title through
 * the node's location object. setNode, or setVariable with id 13, stores the node and sets bit
 * 0x1, and invalidateAll sets 0x2. Both paths schedule a rebind. executeBindings takes and clears
 * the bits under the lock. When either bit is set, it follows node, then locationObj, then title,
 * stopping at the first null, and writes the result into tvTitle.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemRouteShopBindingImpl extends ItemRouteShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the button, promo image and title, in the order the private constructor
        // passes them to the parent class.
        sViewsWithIds.put(R.id.btn_map, 1);
        sViewsWithIds.put(R.id.iv_promo, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRouteShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRouteShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root ConstraintLayout has no field in the parent class and is kept here only to
        // clear its lookup tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any earlier bits, including the all-ones start, and leaves only
                // the rebind-all bit.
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
        // Only id 13 is accepted. Other ids return false and leave the node unchanged.
        if (13 == variableId) {
            setNode((com.norlelio.mall.pyramid4.models.Node) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable com.norlelio.mall.pyramid4.models.Node Node) {
        this.mNode = Node;
        synchronized(this) {
            // OR keeps a pending 0x2. For example, construction then setNode gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.Node node = mNode;
        com.norlelio.mall.pyramid4.models.Location nodeLocationObj = null;
        java.lang.String nodeLocationObjTitle = null;

        // Mask 0x3 passes on the node bit, the rebind-all bit or both.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null node leaves nodeLocationObj null, so the next check skips the title read.
                if (node != null) {
                    // read node.locationObj
                    nodeLocationObj = node.getLocationObj();
                }
                // A null location object, whether missing on the node or skipped above, leaves the
                // title null, and setText then receives null.
                if (nodeLocationObj != null) {
                    // read node.locationObj.title
                    nodeLocationObjTitle = nodeLocationObj.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, nodeLocationObjTitle);
        }
    }
    /**
     * Every bit set at start, so hasPendingBindings is true until the constructor narrows the
     * value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
