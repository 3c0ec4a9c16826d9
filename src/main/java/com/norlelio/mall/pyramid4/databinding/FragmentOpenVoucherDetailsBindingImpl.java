/*
 * Wires the open-voucher detail layout to OpenVoucherDetailsViewModel. The voucher, shop and floor
 * LiveData fill an image, three text views and two button labels, and an included toolbar binding
 * runs in the same pass. Changes are tracked as bits in mDirtyFlags: setViewModel, invalidateAll
 * and the change callbacks set bits under the object's lock. executeBindings copies and clears the
 * mask, then refreshes only the views whose bits are set. Each pass that reads a LiveData
 * re-registers its observer in slots 0 to 2, so a new view model replaces the old subscriptions.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public class FragmentOpenVoucherDetailsBindingImpl extends FragmentOpenVoucherDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 12, the same count passed to mapBindings. Index 1, the ConstraintLayout, hosts the
        // toolbar_detail include, whose binding lands at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_detail"},
            new int[] {8},
            new int[] {com.norlelio.mall.pyramid4.R.layout.toolbar_detail});
        // Views that have an id but no binding expression get indices 9 to 11, so mapBindings can
        // place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_child, 9);
        sViewsWithIds.put(R.id.btn_terms, 10);
        sViewsWithIds.put(R.id.btn_submit, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentOpenVoucherDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOpenVoucherDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: three LiveData fields plus the toolbar binding,
        // matching the cases in onFieldChange. Array indices pick each view; for example btnSubmit
        // comes from index 11, the index given to R.id.btn_submit above.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.norlelio.mall.pyramid4.tools.LoadingButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.btnMap.setTag(null);
        this.btnShop.setTag(null);
        // Registers the toolbar binding as a child of this one, so it takes part in this binding's
        // change handling.
        setContainedBinding(this.iToolbar);
        this.ivImage.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.svParent.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views are filled even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than ORing into it, leaving only bit 0x20. That bit lies
                // within every mask executeBindings tests (0x31, 0x32, 0x34, 0x37), so every view
                // refreshes.
                mDirtyFlags = 0x20L;
        }
        // The toolbar binding keeps its own dirty state, so it has to be invalidated separately.
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock its writers use. Work is pending if any bit is set
        // here or if the toolbar has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is handled; it is the same id setViewModel notifies with. Any other
        // id is ignored, and false tells the caller the variable was not accepted.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.rewards.OpenVoucherDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.rewards.OpenVoucherDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x31, 0x32 and 0x34, so a new view model makes the next pass
            // re-read the voucher, shop and floor together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar's LiveData observers use the same lifecycle owner as
        // this binding.
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or the child binding: 0
        // voucher, 1 shop, 2 floor, 3 toolbar. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVoucher((androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.OpenVoucher>) object, fieldId);
            case 1 :
                return onChangeViewModelShop((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFloor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVoucher(androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.OpenVoucher> ViewModelVoucher, int fieldId) {
        // Only fieldId 0 sets the voucher bit 0x1. Any other id leaves the mask unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShop(androidx.lifecycle.LiveData<java.lang.String> ViewModelShop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFloor(androidx.lifecycle.LiveData<java.lang.String> ViewModelFloor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding IToolbar, int fieldId) {
        // Bit 0x8 is in none of executeBindings' masks. A toolbar change therefore only makes
        // bindings pending and runs the toolbar's own pass; this layout's views stay as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock. A change arriving during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageLink = null;
        java.lang.String name = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFloor = null;
        androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.OpenVoucher> viewModelVoucher = null;
        com.norlelio.mall.pyramid4.models.OpenVoucher viewModelVoucherGetValue = null;
        java.lang.String description = null;
        java.lang.String date = null;
        java.lang.String viewModelShopGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShop = null;
        java.lang.String viewModelFloorGetValue = null;
        // Read once into a local, so the whole pass works with a single view model even if
        // setViewModel runs meanwhile.
        com.norlelio.mall.pyramid4.rewards.OpenVoucherDetailsViewModel viewModel = mViewModel;

        // 0x37 combines the voucher, shop, floor, view-model and full-invalidate bits. A pass
        // caused only by the toolbar bit 0x8 skips every read.
        if ((dirtyFlags & 0x37L) != 0) {


                // Example: a voucher change alone gives 0x1, which matches 0x31 but neither 0x32
                // nor 0x34. Only this block runs, and the shop and floor labels are left
                // untouched.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.voucher
                        viewModelVoucher = viewModel.getVoucher();
                    }
                    // Runs even when viewModelVoucher is null, in which case slot 0 stops
                    // observing any earlier voucher LiveData.
                    updateLiveDataRegistration(0, viewModelVoucher);

                    if (viewModelVoucher != null) {
                        // read viewModel.voucher.getValue()
                        viewModelVoucherGetValue = viewModelVoucher.getValue();
                    }


                    // An absent voucher value leaves name, image link, description and date null,
                    // and those nulls are still written to the views below.
                    if (viewModelVoucherGetValue != null) {
                        // read viewModel.voucher.getValue().getName()
                        name = viewModelVoucherGetValue.getName();
                        // read viewModel.voucher.getValue().getImageLink()
                        imageLink = viewModelVoucherGetValue.getImageLink();
                        // read viewModel.voucher.getValue().getDescription()
                        description = viewModelVoucherGetValue.getDescription();
                        // read viewModel.voucher.getValue().getDate()
                        date = viewModelVoucherGetValue.getDate();
                    }
                }


                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shop
                        viewModelShop = viewModel.getShop();
                    }
                    updateLiveDataRegistration(1, viewModelShop);

                    if (viewModelShop != null) {
                        // read viewModel.shop.getValue()
                        viewModelShopGetValue = viewModelShop.getValue();
                    }
                }


                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.floor
                        viewModelFloor = viewModel.getFloor();
                    }
                    updateLiveDataRegistration(2, viewModelFloor);

                    if (viewModelFloor != null) {
                        // read viewModel.floor.getValue()
                        viewModelFloorGetValue = viewModelFloor.getValue();
                    }
                }
        }
        // Each write uses the same mask as its read, so a view is only touched in a pass where its
        // value was actually re-read.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMap, viewModelFloorGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShop, viewModelShopGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The image link may be null here when there is no voucher value or no view model.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, imageLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, description);
        }
        // Runs the included toolbar's pending bindings in the same pass, after this layout's own
        // views.
        executeBindingsOn(iToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.voucher
        flag 1 (0x2L): viewModel.shop
        flag 2 (0x4L): viewModel.floor
        flag 3 (0x8L): iToolbar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
