/*
 * Binds the shop details layout to a ShopDetailsViewModel, showing the shop's logo, title and text
 * plus the level text and two phone numbers on buttons, and hosts five included sub-layout
 * bindings. Changes arrive as bits set in mDirtyFlags, from setViewModel, invalidateAll or a
 * LiveData or child change routed through onFieldChange, and each path then requests a rebind.
 * executeBindings takes and clears the flags under a lock and rereads only the view-model groups
 * whose bits are set. It re-registers observers on whatever LiveData it read, writes the matching
 * views, and then runs each included binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the five children so they stay in step with this binding.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShopDetailsBindingImpl extends FragmentShopDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots match the count passed to mapBindings. Slot 1 is the toolbar's container
        // and holds the included toolbar at slot 9. Slot 3 holds the voucher, promo, brand and
        // similar-shop sections at slots 10 to 13, in that order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_detail"},
            new int[] {9},
            new int[] {com.norlelio.mall.pyramid4.R.layout.toolbar_detail});
        sIncludes.setIncludes(3, 
            new String[] {"extracted_shop_voucher", "extracted_shop_promo", "extracted_shop_brand", "extracted_shop_similar"},
            new int[] {10, 11, 12, 13},
            new int[] {com.norlelio.mall.pyramid4.R.layout.extracted_shop_voucher,
                com.norlelio.mall.pyramid4.R.layout.extracted_shop_promo,
                com.norlelio.mall.pyramid4.R.layout.extracted_shop_brand,
                com.norlelio.mall.pyramid4.R.layout.extracted_shop_similar});
        // Views that have ids but no bound expressions get slots 14 to 18. The private constructor
        // relies on these numbers when it casts bindings[14] through bindings[18].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.rv_images, 14);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.ipi_images, 15);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.cv_image, 16);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.iv_promo, 17);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.iv_voucher, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The logo image, found only by its slot 2, because it has no id field in the base class.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Receives the shop title (slot 4).
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Receives the shop text (slot 8).
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    public FragmentShopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 19-slot array using the two static maps. Any
        // change to a slot index in the static block must match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentShopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable field ids, 0 to 8, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.norlelio.mall.pyramid4.databinding.ExtractedShopBrandBinding) bindings[12]
            , (com.norlelio.mall.pyramid4.databinding.ExtractedShopPromoBinding) bindings[11]
            , (com.norlelio.mall.pyramid4.databinding.ExtractedShopSimilarBinding) bindings[13]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) bindings[9]
            , (com.norlelio.mall.pyramid4.databinding.ExtractedShopVoucherBinding) bindings[10]
            , (com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Clearing the tags removes the markers that mapping used to find these bound views.
        this.btnMap.setTag(null);
        this.btnPhone.setTag(null);
        this.btnPhone2.setTag(null);
        // Registers each included binding as contained by this one, so the child is tied to this
        // parent's binding cycle.
        setContainedBinding(this.iBrands);
        setContainedBinding(this.iPromos);
        setContainedBinding(this.iShops);
        setContainedBinding(this.iToolbar);
        setContainedBinding(this.iVouchers);
        this.llChild.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.svParent.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Without this first invalidation nothing would be written to the views until a variable
        // or LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is flag 10. It lies inside every mask tested in executeBindings (0x66c,
                // 0x604, 0x608, 0x620, 0x640), so it alone forces every group to be reread.
                // Assigning it rather than ORing it loses nothing for that reason.
                mDirtyFlags = 0x400L;
        }
        // Each child keeps its own dirty flags, so a full refresh has to reach them separately.
        iToolbar.invalidateAll();
        iVouchers.invalidateAll();
        iPromos.invalidateAll();
        iBrands.invalidateAll();
        iShops.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true as soon as this binding or any child has work pending, checking the
            // children in a fixed order and stopping at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        if (iVouchers.hasPendingBindings()) {
            return true;
        }
        if (iPromos.hasPendingBindings()) {
            return true;
        }
        if (iBrands.hasPendingBindings()) {
            return true;
        }
        if (iShops.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 30 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable was not applied.
        boolean variableSet = true;
        // 30 is the id of the viewModel variable
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.shop.ShopDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.shop.ShopDetailsViewModel ViewModel) {
        // A null model is allowed. executeBindings then registers null for each source, which
        // drops the old observers, and writes nulls to the bound views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 9 (0x200) is part of every group mask, so a new model causes all four LiveData
            // sources to be reread and their observers moved to the new instances.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same owner so their LiveData observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        iToolbar.setLifecycleOwner(lifecycleOwner);
        iVouchers.setLifecycleOwner(lifecycleOwner);
        iPromos.setLifecycleOwner(lifecycleOwner);
        iBrands.setLifecycleOwner(lifecycleOwner);
        iShops.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The ids follow the registrations in this class. 2, 3, 5 and 6 are the LiveData sources
        // registered in executeBindings, and 0, 1, 4, 7 and 8 are the included bindings. Each
        // handler sets the bit whose number equals its id, for example id 5 sets 0x20. Returning
        // true tells the base class to schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIShops((com.norlelio.mall.pyramid4.databinding.ExtractedShopSimilarBinding) object, fieldId);
            case 1 :
                return onChangeIBrands((com.norlelio.mall.pyramid4.databinding.ExtractedShopBrandBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShop((androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.Location>) object, fieldId);
            case 3 :
                return onChangeViewModelLevelText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeIVouchers((com.norlelio.mall.pyramid4.databinding.ExtractedShopVoucherBinding) object, fieldId);
            case 5 :
                return onChangeViewModelPhone2((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPhone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeIPromos((com.norlelio.mall.pyramid4.databinding.ExtractedShopPromoBinding) object, fieldId);
            case 8 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIShops(com.norlelio.mall.pyramid4.databinding.ExtractedShopSimilarBinding IShops, int fieldId) {
        // Only field id 0 marks the child dirty, and any other field id is ignored. The child bits
        // 0x1, 0x2, 0x10, 0x80 and 0x100 appear in no mask in executeBindings, so such a rebind
        // only re-runs the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIBrands(com.norlelio.mall.pyramid4.databinding.ExtractedShopBrandBinding IBrands, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shop LiveData changes set bit 2 (0x4), which selects the logo, title and text group.
     */
    private boolean onChangeViewModelShop(androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.Location> ViewModelShop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelText(androidx.lifecycle.LiveData<java.lang.String> ViewModelLevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIVouchers(com.norlelio.mall.pyramid4.databinding.ExtractedShopVoucherBinding IVouchers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone2(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhone2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.LiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPromos(com.norlelio.mall.pyramid4.databinding.ExtractedShopPromoBinding IPromos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding IToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so every group in this pass uses the same instance, even if
        // setViewModel runs meanwhile.
        com.norlelio.mall.pyramid4.shop.ShopDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLevelText = null;
        java.lang.String viewModelPhone2Value = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone = null;
        androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.Location> viewModelShop = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhone2 = null;
        java.lang.String viewModelPhoneValue = null;
        java.lang.String viewModelShopLogoGetLogo = null;
        java.lang.String viewModelLevelTextValue = null;
        com.norlelio.mall.pyramid4.models.Location viewModelShopValue = null;
        java.lang.String viewModelShopTitleGetTitle = null;
        java.lang.String viewModelShopTextGetText = null;

        // 0x66c is the union of the four group masks. For example, a promo change sets only 0x80,
        // and 0x80 & 0x66c is 0, so no view-model reads happen and only the child bindings run.
        if ((dirtyFlags & 0x66cL) != 0) {


            // 0x604 combines the shop bit 0x4, the model bit 0x200 and the full-refresh bit 0x400.
            // A shop change, for instance, updates the logo, title and text but leaves the buttons
            // alone.
            if((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shop
                        viewModelShop = viewModel.getShop();
                    }
                    // Re-registering is needed because a new model may return a different
                    // LiveData. Passing null stops observing the previous one.
                    updateLiveDataRegistration(2, viewModelShop);

                    // read viewModel.shop.value
                    viewModelShopValue = viewModelShop != null ? viewModelShop.getValue() : null;

                    // With no shop value, logo, title and text stay null and those nulls are
                    // written out, clearing the views.
                    if (viewModelShopValue != null) {
                        // read viewModel.shop.value.logo
                        viewModelShopLogoGetLogo = viewModelShopValue.getLogo();
                        // read viewModel.shop.value.title
                        viewModelShopTitleGetTitle = viewModelShopValue.getTitle();
                        // read viewModel.shop.value.text
                        viewModelShopTextGetText = viewModelShopValue.getText();
                    }
            }
            // Bit 3 (0x8) selects the level text, which is shown on the map button.
            if((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.levelText
                        viewModelLevelText = viewModel.getLevelText();
                    }
                    // Local field 3 must match the case in onFieldChange that sets 0x8.
                    updateLiveDataRegistration(3, viewModelLevelText);

                    // read viewModel.levelText.value
                    viewModelLevelTextValue = viewModelLevelText != null ? viewModelLevelText.getValue() : null;
            }
            // Bit 5 (0x20) selects the second phone number.
            if((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone2
                        viewModelPhone2 = viewModel.getPhone2();
                    }
                    updateLiveDataRegistration(5, viewModelPhone2);

                    // read viewModel.phone2.value
                    viewModelPhone2Value = viewModelPhone2 != null ? viewModelPhone2.getValue() : null;
            }
            // Bit 6 (0x40) selects the first phone number.
            if((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(6, viewModelPhone);

                    // read viewModel.phone.value
                    viewModelPhoneValue = viewModelPhone != null ? viewModelPhone.getValue() : null;
            }
        }
        // The write masks equal the read masks, so a value variable is only used in the same pass
        // that filled it.
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMap, viewModelLevelTextValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPhone, viewModelPhoneValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPhone2, viewModelPhone2Value);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The logo string, possibly null, is handed to the app's image-loading helper for the
            // logo view.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.mboundView2, viewModelShopLogoGetLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelShopTitleGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelShopTextGetText);
        }
        // Runs after the parent's own views so each included section binds in the same pass.
        executeBindingsOn(iToolbar);
        executeBindingsOn(iVouchers);
        executeBindingsOn(iPromos);
        executeBindingsOn(iBrands);
        executeBindingsOn(iShops);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iShops
        flag 1 (0x2L): iBrands
        flag 2 (0x4L): viewModel.shop
        flag 3 (0x8L): viewModel.levelText
        flag 4 (0x10L): iVouchers
        flag 5 (0x20L): viewModel.phone2
        flag 6 (0x40L): viewModel.phone
        flag 7 (0x80L): iPromos
        flag 8 (0x100L): iToolbar
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
