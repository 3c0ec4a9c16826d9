/*
 * Connects a RequestPickupViewModel to the fragment_request_pickup views: its count LiveData feeds
 * a TextView and its shop LiveData feeds the included location item, while two included QR scan
 * items get fixed prompt strings. setViewModel, invalidateAll and onFieldChange record what
 * changed as bits in mDirtyFlags and schedule a rebind. executeBindings then takes and clears
 * those bits under the object lock and updates only the views whose inputs changed. Lifecycle
 * owner, invalidation, pending checks and execution are forwarded to the six included bindings, so
 * the screen binds as one unit.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public class FragmentRequestPickupBindingImpl extends FragmentRequestPickupBinding {

    /**
     * Tells mapBindings which child layouts sit under which parent slot; 18 is the length of the
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes the toolbar at slot 3, and linearLayout3 at slot 1 includes five
        // items at slots 4 to 8 in layout order. Slots 4, 6 and 8 are therefore the scan items
        // that the constructor assigns to iScanShop, iScanReceipt and iScanBag.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.norlelio.mall.pyramid4.R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"item_scan_qr", "item_order_location", "item_scan_qr", "item_order_receipt", "item_scan_qr"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {com.norlelio.mall.pyramid4.R.layout.item_scan_qr, com.norlelio.mall.pyramid4.R.layout.item_order_location, com.norlelio.mall.pyramid4.R.layout.item_scan_qr,
                com.norlelio.mall.pyramid4.R.layout.item_order_receipt, com.norlelio.mall.pyramid4.R.layout.item_scan_qr});
        // Maps plain view ids to their array slots, 9 to 17, which the constructor reads for the
        // matching fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.sv_parent, 9);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.tv_step_1, 10);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.tv_step_1_text, 11);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.rv_bags, 12);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.btn_add, 13);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.tv_total, 14);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.tv_terms, 15);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.cb_terms, 16);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.btn_collect, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2, the TextView whose text is set from viewModel.count; unlike the id-mapped views, it
     * is not exposed as a public field.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentRequestPickupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentRequestPickupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observable slots, 0 to 7, that onFieldChange dispatches on. Each slot
        // is cast to the type the parent constructor expects, so a layout that disagrees with
        // these slots fails here.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[13]
            , (com.norlelio.mall.pyramid4.tools.LoadingButton) bindings[17]
            , (android.widget.CheckBox) bindings[16]
            , (com.norlelio.mall.pyramid4.databinding.ItemOrderReceiptBinding) bindings[7]
            , (com.norlelio.mall.pyramid4.databinding.ItemScanQrBinding) bindings[8]
            , (com.norlelio.mall.pyramid4.databinding.ItemScanQrBinding) bindings[6]
            , (com.norlelio.mall.pyramid4.databinding.ItemScanQrBinding) bindings[4]
            , (com.norlelio.mall.pyramid4.databinding.ItemOrderLocationBinding) bindings[5]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        setContainedBinding(this.iReceipt);
        setContainedBinding(this.iScanBag);
        setContainedBinding(this.iScanReceipt);
        setContainedBinding(this.iScanShop);
        setContainedBinding(this.iShop);
        setContainedBinding(this.iToolbar);
        // Clears the tags that mapBindings used to find these bound views.
        this.linearLayout3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything pending so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 falls inside all three masks tested in executeBindings (0x322, 0x302,
                // 0x320) and is the only bit that sets the scan prompts, so this one bit forces a
                // full rebind. Assigning rather than OR-ing discards any other pending bits, whose
                // work 0x200 already covers.
                mDirtyFlags = 0x200L;
        }
        // The includes are invalidated too, so their views are redrawn on the next pass.
        iToolbar.invalidateAll();
        iScanShop.invalidateAll();
        iShop.invalidateAll();
        iScanReceipt.invalidateAll();
        iReceipt.invalidateAll();
        iScanBag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock that guards them, then each child is checked in
            // turn; the first child with pending work ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        if (iScanShop.hasPendingBindings()) {
            return true;
        }
        if (iShop.hasPendingBindings()) {
            return true;
        }
        if (iScanReceipt.hasPendingBindings()) {
            return true;
        }
        if (iReceipt.hasPendingBindings()) {
            return true;
        }
        if (iScanBag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id this binding maps to viewModel, the same one setViewModel passes to
        // notifyPropertyChanged. Any other id returns false to say the variable was not taken, and
        // a value of the wrong type fails the cast.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.handsfree.RequestPickupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.handsfree.RequestPickupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 lies in masks 0x302 and 0x320 but not in 0x200. A new view model therefore
            // makes the next pass fetch its count and shop LiveData and move observation to them,
            // without rewriting the scan prompts.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner so that it follows this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        iToolbar.setLifecycleOwner(lifecycleOwner);
        iScanShop.setLifecycleOwner(lifecycleOwner);
        iShop.setLifecycleOwner(lifecycleOwner);
        iScanReceipt.setLifecycleOwner(lifecycleOwner);
        iReceipt.setLifecycleOwner(lifecycleOwner);
        iScanBag.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 5 are the LiveData registered in executeBindings, and the rest are the
        // includes. Each handler sets the bit at the slot's position; for example, slot 5 sets
        // 0x20. An unknown slot returns false, so no rebind happens.
        switch (localFieldId) {
            case 0 :
                return onChangeIReceipt((com.norlelio.mall.pyramid4.databinding.ItemOrderReceiptBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIScanShop((com.norlelio.mall.pyramid4.databinding.ItemScanQrBinding) object, fieldId);
            case 3 :
                return onChangeIScanReceipt((com.norlelio.mall.pyramid4.databinding.ItemScanQrBinding) object, fieldId);
            case 4 :
                return onChangeIScanBag((com.norlelio.mall.pyramid4.databinding.ItemScanQrBinding) object, fieldId);
            case 5 :
                return onChangeViewModelShop((androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.Location>) object, fieldId);
            case 6 :
                return onChangeIShop((com.norlelio.mall.pyramid4.databinding.ItemOrderLocationBinding) object, fieldId);
            case 7 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIReceipt(com.norlelio.mall.pyramid4.databinding.ItemOrderReceiptBinding IReceipt, int fieldId) {
        // fieldId 0 means the whole object changed; a change to a single property id returns false
        // and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelCount, int fieldId) {
        // Sets 0x2, which only the 0x302 block reads, so a new count value refreshes just the
        // count text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIScanShop(com.norlelio.mall.pyramid4.databinding.ItemScanQrBinding IScanShop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIScanReceipt(com.norlelio.mall.pyramid4.databinding.ItemScanQrBinding IScanReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIScanBag(com.norlelio.mall.pyramid4.databinding.ItemScanQrBinding IScanBag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShop(androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.Location> ViewModelShop, int fieldId) {
        // Sets 0x20, which is tested only through 0x320, so a shop change refreshes only the
        // location item.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIShop(com.norlelio.mall.pyramid4.databinding.ItemOrderLocationBinding IShop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarBinding IToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means that a change landing during
        // binding sets new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountGetValue = null;
        com.norlelio.mall.pyramid4.models.Location viewModelShopGetValue = null;
        com.norlelio.mall.pyramid4.handsfree.RequestPickupViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCount = null;
        androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.Location> viewModelShop = null;

        // 0x322 is the union of both LiveData masks, so nothing below is looked up unless the
        // count, the shop, the view model or a full invalidation is pending.
        if ((dirtyFlags & 0x322L) != 0) {


            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    // Runs even when viewModelCount is null, so a null view model drops the old
                    // observer and null reaches the count text.
                    updateLiveDataRegistration(1, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.count.getValue()
                    viewModelCountGetValue = viewModelCount.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shop
                        viewModelShop = viewModel.getShop();
                    }
                    // The same holds for slot 5: with a null view model, the shop LiveData is
                    // unregistered and iShop receives a null location.
                    updateLiveDataRegistration(5, viewModelShop);


                if (viewModelShop != null) {
                    // read viewModel.shop.getValue()
                    viewModelShopGetValue = viewModelShop.getValue();
                }
            }
        }
        // Only a full invalidation rewrites these resource strings; a view model change leaves
        // them as they are.
        if ((dirtyFlags & 0x200L) != 0) {

            this.iScanBag.setString(getRoot().getResources().getString(R.string.tap_to_scan_bag_qr));
            this.iScanReceipt.setString(getRoot().getResources().getString(R.string.tap_to_scan_receipt));
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.iShop.setLocation(viewModelShopGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCountGetValue);
        }
        // Children run after the values above were pushed into them, so the prompts and location
        // take effect in this same pass.
        executeBindingsOn(iToolbar);
        executeBindingsOn(iScanShop);
        executeBindingsOn(iShop);
        executeBindingsOn(iScanReceipt);
        executeBindingsOn(iReceipt);
        executeBindingsOn(iScanBag);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iReceipt
        flag 1 (0x2L): viewModel.count
        flag 2 (0x4L): iScanShop
        flag 3 (0x8L): iScanReceipt
        flag 4 (0x10L): iScanBag
        flag 5 (0x20L): viewModel.shop
        flag 6 (0x40L): iShop
        flag 7 (0x80L): iToolbar
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
