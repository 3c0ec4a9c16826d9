/*
 * Implements the voucher-success binding by tracking changes in a bit mask and copying voucherNo
 * into tvVoucherNo when bindings run. setVoucherNo and invalidateAll set bits and request a
 * rebind. executeBindings later takes a snapshot of the mask under the object's lock, clears it,
 * and updates the text only if a relevant bit was set. Bit 0 stands for voucherNo and bit 1 for a
 * full refresh, as the flag mapping at the end records.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

@SuppressWarnings("all")
public class FragmentVoucherSuccessBindingImpl extends FragmentVoucherSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the six-entry array built by mapBindings; slots 0 and 1, the
        // root and tvVoucherNo, are not listed here and are read from the same array in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_description, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVoucherSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six views, which the private constructor unpacks by slot
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVoucherSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes tvVoucherNo, and a local field count of 0 matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and tvVoucherNo are cleared after mapping so they are not left set on
        // the views.
        this.mboundView0.setTag(null);
        this.tvVoucherNo.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call replaces it with 0x2, so the first
        // executeBindings writes the voucher number even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 1 alone already makes executeBindings refresh the
                // text, because its mask 0x3 covers both bits.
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
        // Only variable ID 32 is handled, the same ID that setVoucherNo passes to
        // notifyPropertyChanged; any other ID returns false and changes nothing, and a non-String
        // value makes the cast throw ClassCastException.
        if (32 == variableId) {
            setVoucherNo((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoucherNo(@Nullable java.lang.String VoucherNo) {
        this.mVoucherNo = VoucherNo;
        synchronized(this) {
            // Bit 0 records that voucherNo changed, and ORing keeps any full-refresh bit that is
            // already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear happen together under the lock, so a setter call during
            // the rebind sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String voucherNo = mVoucherNo;
        // Example: after setVoucherNo("V-100") the flags are 0x1, 0x1 & 0x3 is nonzero, and
        // tvVoucherNo shows V-100; a null value is passed to setText as well.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoucherNo, voucherNo);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VoucherNo
        flag 1 (0x2L): null
    flag mapping end*/
}
