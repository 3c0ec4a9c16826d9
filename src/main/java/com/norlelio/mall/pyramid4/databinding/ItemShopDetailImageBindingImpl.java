/*
 * Loads a URL string into the single image of the shop detail item through loadImage. Calling
 * setUrl, or setVariable with id 29, stores the string, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and calls
 * loadImage whenever either bit is set, passing null if no URL was given.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemShopDetailImageBindingImpl extends ItemShopDetailImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout, so the image view is slot 1.
        sViewsWithIds.put(R.id.iv_image, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemShopDetailImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are allocated: the root and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemShopDetailImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no id, so this class keeps it in its own field and clears its tag after
        // mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x2 ensures a first pass, so loadImage runs once even when setUrl is never called.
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
        if (29 == variableId) {
            // The cast is unchecked, so a non-String value passed under id 29 throws a
            // ClassCastException.
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            // The bits are reset under the same lock setUrl uses, so a URL set during this pass
            // triggers a further pass.
            mDirtyFlags = 0;
        }
        java.lang.String url = mUrl;

        // Either bit triggers a reload, so invalidateAll reloads the current URL even when it
        // hasn't changed.
        if ((dirtyFlags & 0x3L) != 0) {

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadImage(this.ivImage, url);
        }
    }
    /**
     * Every bit is set at first, so hasPendingBindings is true until the first pass has run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
