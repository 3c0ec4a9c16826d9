/*
 * Connects the collected-voucher details layout to CollectedVoucherDetailsViewModel through a bit
 * mask of dirty flags. The constructor maps 13 view slots, including an embedded toolbar binding,
 * and then marks everything dirty. setViewModel and changes to the voucher, shop or floor LiveData
 * set bits in mDirtyFlags and ask for a rebind. executeBindings then reads only the parts whose
 * bits are set, re-registers observers, writes text and images into the views and finally runs the
 * toolbar's bindings.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public class FragmentCollectedVoucherDetailsBindingImpl extends FragmentCollectedVoucherDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots in total; the toolbar_detail layout is included under slot 1 (the
        // ConstraintLayout) and its binding is stored in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_detail"},
            new int[] {8},
            new int[] {R.layout.toolbar_detail});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bound expressions take slots 9 to 12, so they are still found and
        // passed to the base class.
        sViewsWithIds.put(R.id.ll_child, 9);
        sViewsWithIds.put(R.id.btn_terms, 10);
        sViewsWithIds.put(R.id.pb, 11);
        sViewsWithIds.put(R.id.btn_redeem, 12);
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

    public FragmentCollectedVoucherDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-element array by slot index, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCollectedVoucherDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here must match the local field ids handled in onFieldChange (0 to 3); slot 0 is
        // the root NestedScrollView.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.norlelio.mall.pyramid4.tools.LoadingButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Each bound view has its tag cleared once it is mapped, so the layout's tags do not stay
        // on the views.
        this.btnMap.setTag(null);
        this.btnShop.setTag(null);
        // Registers the toolbar binding as a child of this one, so it follows this binding's
        // rebinds.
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
        // Marks all fields dirty so that the first executeBindings fills every view, even though
        // no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is included in each of the masks 0x31, 0x32 and 0x34, so setting it
                // alone forces the voucher, shop and floor groups to be read.
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps its own flags and has to be invalidated separately.
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this binding has dirty bits or the included toolbar still has
            // unapplied changes.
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
        // 30 is the variable id for viewModel, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false to show the variable was not accepted.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.rewards.CollectedVoucherDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.rewards.CollectedVoucherDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new model (or null) makes executeBindings re-read
            // voucher, shop and floor and move the LiveData observers to the new model's objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        // Only schedules a rebind; the views change when executeBindings runs, not here.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, since LiveData registered by either binding is observed
        // through the lifecycle owner.
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0
        // voucher, 1 shop, 2 floor); slot 3 is the toolbar. Unknown ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVoucher((androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.CollectedVoucher>) object, fieldId);
            case 1 :
                return onChangeViewModelShop((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFloor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVoucher(androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.CollectedVoucher> ViewModelVoucher, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the voucher group dirty; returning
        // true tells the base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShop(androidx.lifecycle.LiveData<java.lang.String> ViewModelShop, int fieldId) {
        // For example, a new shop value sets 0x2; in executeBindings 0x2 & 0x32 is nonzero but 0x2
        // & 0x31 and 0x2 & 0x34 are zero, so only btnShop is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFloor(androidx.lifecycle.LiveData<java.lang.String> ViewModelFloor, int fieldId) {
        // Sets bit 0x4, which only the 0x34 mask matches, so only btnMap's text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding IToolbar, int fieldId) {
        // Bit 0x8 is matched by no mask in executeBindings; the toolbar's own bindings are brought
        // up to date by executeBindingsOn at the end.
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
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for a later pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.rewards.CollectedVoucherDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelShopGetValue = null;
        java.lang.String viewModelFloorGetValue = null;
        com.norlelio.mall.pyramid4.models.CollectedVoucher viewModelVoucherValue = null;
        java.lang.String viewModelVoucherValueGetName = null;
        java.util.Date viewModelVoucherValueGetValidTo = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShop = null;
        java.lang.String viewModelVoucherValueGetImageLink = null;
        java.lang.String viewModelVoucherValueGetDescription = null;
        androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.CollectedVoucher> viewModelVoucher = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFloor = null;

        // 0x37 is the union of the three group masks, so the whole read section is skipped when
        // only the toolbar bit 0x8 is set.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.voucher
                        viewModelVoucher = viewModel.getVoucher();
                    }
                    // Moves observation in slot 0 to the current LiveData, or drops it when the
                    // model or LiveData is null.
                    updateLiveDataRegistration(0, viewModelVoucher);


                    // With no model or an empty LiveData the value stays null, and every voucher
                    // field below passes null to its view.
                    if (viewModelVoucher != null) {
                        // read viewModel.voucher.getValue()
                        viewModelVoucherValue = viewModelVoucher.getValue();
                    }


                    // All four voucher fields are read together because one voucher change
                    // refreshes the image, expiry, name and description views as a group.
                    if (viewModelVoucherValue != null) {
                        // read viewModel.voucher.getValue().getName()
                        viewModelVoucherValueGetName = viewModelVoucherValue.getName();
                        // read viewModel.voucher.getValue().getImageLink()
                        viewModelVoucherValueGetImageLink = viewModelVoucherValue.getImageLink();
                        // read viewModel.voucher.getValue().getDescription()
                        viewModelVoucherValueGetDescription = viewModelVoucherValue.getDescription();
                        // read viewModel.voucher.getValue().getValidTo()
                        viewModelVoucherValueGetValidTo = viewModelVoucherValue.getValidTo();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.shop
                        viewModelShop = viewModel.getShop();
                    }
                    // Registration is refreshed every time this group is dirty, so replacing the
                    // model also replaces the observed shop LiveData.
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
                    // Same pattern for floor in slot 2; a null floor leaves viewModelFloorGetValue
                    // null.
                    updateLiveDataRegistration(2, viewModelFloor);


                    if (viewModelFloor != null) {
                        // read viewModel.floor.getValue()
                        viewModelFloorGetValue = viewModelFloor.getValue();
                    }
            }
        }
        // The write masks equal the read masks above, so each view is written only when its value
        // was just read, never with a stale local null.
        if ((dirtyFlags & 0x34L) != 0) {

            // The floor text goes on btnMap.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMap, viewModelFloorGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The shop text goes on btnShop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShop, viewModelShopGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Image loading and the expiry date are done by the app's own binding helpers, which
            // receive null when no voucher is loaded.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, viewModelVoucherValueGetImageLink);
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setExpiryDate(this.mboundView3, viewModelVoucherValueGetValidTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelVoucherValueGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelVoucherValueGetDescription);
        }
        // The toolbar binds after this binding's own views on every pass, whatever flags were set.
        executeBindingsOn(iToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.voucher
        flag 1 (0x2L): viewModel.shop
        flag 2 (0x4L): viewModel.floor
        flag 3 (0x8L): iToolbar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
