/*
 * Connects the order detail layout to OrderDetailsViewModel. The order LiveData supplies the Order
 * shown in the included item_order binding, and also the consignment id and origin title shown as
 * text. The included toolbar and order bindings run their own passes. setViewModel, invalidateAll
 * and the change callbacks set bits in mDirtyFlags under the object's lock. executeBindings takes
 * and clears those bits, and rereads the order only when a bit in 0x1a is set. The order LiveData
 * is observed in slot 1, with slots 0 and 2 used for the two nested bindings.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public class FragmentOrderDetailsBindingImpl extends FragmentOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in all. The root at index 0 includes the toolbar at index 4, and the
        // LinearLayout at index 1 includes item_order at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.norlelio.mall.pyramid4.R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"item_order"},
            new int[] {5},
            new int[] {com.norlelio.mall.pyramid4.R.layout.item_order});
        // Views with an id but no binding expression take indices 6 to 13 in the array built by
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_parent, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_location_lbl, 8);
        sViewsWithIds.put(R.id.tv_destination_lbl, 9);
        sViewsWithIds.put(R.id.tv_destination, 10);
        sViewsWithIds.put(R.id.btn_view_receipt, 11);
        sViewsWithIds.put(R.id.rv_tracking, 12);
        sViewsWithIds.put(R.id.btn_collect, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots, matching cases 0 to 2 in onFieldChange. Array
        // indices pick each view; for example btnCollect comes from index 13, the index given to
        // R.id.btn_collect.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.norlelio.mall.pyramid4.databinding.ItemOrderBinding) bindings[5]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.clParent.setTag(null);
        // Registers both included bindings as children, so their changes reach onFieldChange in
        // slots 0 and 2.
        setContainedBinding(this.iOrder);
        setContainedBinding(this.iToolbar);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies inside mask 0x1a, so a full invalidate rereads the order and
                // rewrites every bound view.
                mDirtyFlags = 0x10L;
        }
        // Each nested binding keeps its own dirty state, so each one is invalidated separately.
        iToolbar.invalidateAll();
        iOrder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this mask is non-zero or if either nested binding has pending work.
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        if (iOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted and passed to setViewModel. Any other id returns false
        // and changes nothing.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.handsfree.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.handsfree.OrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in 0x1a, so a new view model makes the next pass re-read its order
            // LiveData and re-register the observer.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iToolbar.setLifecycleOwner(lifecycleOwner);
        iOrder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map as follows: 0 is the item_order binding, 1 the order LiveData, 2 the toolbar
        // binding. An unknown slot returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIOrder((com.norlelio.mall.pyramid4.databinding.ItemOrderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelOrder((androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.Order>) object, fieldId);
            case 2 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIOrder(com.norlelio.mall.pyramid4.databinding.ItemOrderBinding IOrder, int fieldId) {
        // Bit 0x1 is outside 0x1a, as is the toolbar's 0x4. A change in a nested binding therefore
        // only marks bindings pending and does not reread the order.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrder(androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.Order> ViewModelOrder, int fieldId) {
        // Bit 0x2 lies in 0x1a, so a new order value makes the next pass refresh the item binding
        // and both text views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarBinding IToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock, so bits set during the pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderLocationTitle = null;
        java.lang.String viewModelOrderConsignmentId = null;
        androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.Order> viewModelOrder = null;
        com.norlelio.mall.pyramid4.models.QrLocation viewModelOrderLocation = null;
        com.norlelio.mall.pyramid4.models.Order viewModelOrderGetValue = null;
        com.norlelio.mall.pyramid4.handsfree.OrderDetailsViewModel viewModel = mViewModel;

        // 0x1a is order 0x2 plus view model 0x8 plus full invalidate 0x10. For example, a pass
        // caused only by the toolbar, with mask 0x4, skips both the reads and the writes below.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.order
                    viewModelOrder = viewModel.getOrder();
                }
                // Runs even when viewModelOrder is null, in which case slot 1 stops observing any
                // earlier order LiveData.
                updateLiveDataRegistration(1, viewModelOrder);


                if (viewModelOrder != null) {
                    // read viewModel.order.getValue()
                    viewModelOrderGetValue = viewModelOrder.getValue();
                }


                // A null order leaves the consignment id and origin null, and a null origin leaves
                // the title null; those nulls are still written below.
                if (viewModelOrderGetValue != null) {
                    // read viewModel.order.getValue().consignmentId
                    viewModelOrderConsignmentId = viewModelOrderGetValue.getConsignmentId();
                    // read viewModel.order.getValue().origin
                    viewModelOrderLocation = viewModelOrderGetValue.getOrigin();
                }


                if (viewModelOrderLocation != null) {
                    // read viewModel.order.getValue().origin.title
                    viewModelOrderLocationTitle = viewModelOrderLocation.getTitle();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The nested order binding receives the same Order value, possibly null, that the text
            // views are filled from.
            this.iOrder.setOrder(viewModelOrderGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOrderConsignmentId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelOrderLocationTitle);
        }
        // Nested bindings run after this layout's views, the toolbar first and then the order
        // item.
        executeBindingsOn(iToolbar);
        executeBindingsOn(iOrder);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iOrder
        flag 1 (0x2L): viewModel.order
        flag 2 (0x4L): iToolbar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
