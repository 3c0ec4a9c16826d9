/*
 * Binds a promotion details screen to a PromotionDetailsViewModel whose title, description, image,
 * shop, floor and start and end dates are LiveData, and drives an included toolbar_detail binding.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, re-reads the LiveData whose groups are
 * dirty, re-registers observers on them and pushes the values into the views. The included toolbar
 * is invalidated, given the lifecycle owner and rebound together with this binding.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPromotionDetailsBindingImpl extends FragmentPromotionDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; the view at slot 1 contains the toolbar_detail include, whose binding
        // lands in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_detail"},
            new int[] {8},
            new int[] {com.norlelio.mall.pyramid4.R.layout.toolbar_detail});
        // ll_child is found by id rather than by tag and goes to slot 9, the last of the ten.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.ll_child, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentPromotionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-entry array from sIncludes and sViewsWithIds, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPromotionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields: slots 0 to 6 are for the view model's LiveData and slot 7 is for the
        // toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // The tags on the bound views were only needed by mapBindings to locate them, so each one
        // is cleared.
        this.btnMap.setTag(null);
        this.btnShop.setTag(null);
        // Links the toolbar binding to this one so that its rebind requests go through this
        // binding.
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
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full binding pass; the all-ones initial value of mDirtyFlags is
        // replaced here by 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x200 is in every mask tested by
                // executeBindings, so the next pass re-reads and re-applies everything.
                mDirtyFlags = 0x200L;
        }
        // The toolbar keeps its own dirty state and must be invalidated separately.
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding too.
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only id this binding accepts; any other id returns false, so the caller
        // knows the variable was not applied here.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.promotion.PromotionDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.promotion.PromotionDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is part of all six group masks, so swapping the view model re-fetches every
            // LiveData and moves every observer to the new model's objects.
            mDirtyFlags |= 0x100L;
        }
        // Lets observers of this binding hear about the change under the same id 30 that
        // setVariable maps.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so LiveData observed by the toolbar binding follows the same
        // lifecycle.
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each handler sets bit 1 << localFieldId. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeViewModelStartDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShop((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFloor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(androidx.lifecycle.LiveData<java.util.Date> ViewModelEndDate, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the end date dirty, and
        // returning true asks for a rebind. The other handlers below follow the same rule with
        // their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(androidx.lifecycle.LiveData<java.util.Date> ViewModelStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShop(androidx.lifecycle.LiveData<java.lang.String> ViewModelShop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFloor(androidx.lifecycle.LiveData<java.lang.String> ViewModelFloor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding IToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x80 appears in none of the masks in executeBindings. It only makes
                    // hasPendingBindings report true until the next pass clears it, while the
                    // toolbar's views are refreshed through executeBindingsOn.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change arriving while
            // views are being updated sets fresh bits that survive into the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date endDateValue = null;
        com.norlelio.mall.pyramid4.promotion.PromotionDetailsViewModel viewModel = mViewModel;
        java.lang.String floorValue = null;
        java.lang.String imageValue = null;
        java.util.Date startDateValue = null;
        java.lang.String shopValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String titleValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        java.lang.String descriptionValue = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelStartDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImage = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelEndDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFloor = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShop = null;

        // 0x37f covers every flag except the toolbar's 0x80, so a toolbar-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Start and end dates share mask 0x303 because one setter uses both. For example,
            // dirtyFlags 0x1 (end date only) gives 0x1 & 0x303 = 0x1, so both dates are re-read,
            // while 0x1 & 0x304 = 0 leaves the title alone.
            if ((dirtyFlags & 0x303L) != 0) {

                    // With no view model, every LiveData and value stays null, so the views below
                    // receive null.
                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    // Re-registers slots 0 and 1 against the current LiveData objects. Passing
                    // null drops the old observer, so a replaced or removed view model stops
                    // updating these views.
                    updateLiveDataRegistration(0, viewModelEndDate);
                    updateLiveDataRegistration(1, viewModelStartDate);


                    // A LiveData that has not been given a value yet yields null from getValue.
                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.getValue()
                        endDateValue = viewModelEndDate.getValue();
                    }
                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.getValue()
                        startDateValue = viewModelStartDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        titleValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(3, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        descriptionValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateLiveDataRegistration(4, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.getValue()
                        imageValue = viewModelImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shop
                        viewModelShop = viewModel.getShop();
                    }
                    updateLiveDataRegistration(5, viewModelShop);


                    if (viewModelShop != null) {
                        // read viewModel.shop.getValue()
                        shopValue = viewModelShop.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.floor
                        viewModelFloor = viewModel.getFloor();
                    }
                    updateLiveDataRegistration(6, viewModelFloor);


                    if (viewModelFloor != null) {
                        // read viewModel.floor.getValue()
                        floorValue = viewModelFloor.getValue();
                    }
            }
        }
        // Each setter repeats its group's read mask, so views whose data did not change keep their
        // content rather than being set to the null defaults above.
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMap, floorValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShop, shopValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, imageValue);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            // Receives both dates in one call, so a change in either date reruns it.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setStartEndDate(this.mboundView3, startDateValue, endDateValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, titleValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, descriptionValue);
        }
        // The toolbar's own bindings run after this layout's, within the same pass.
        executeBindingsOn(iToolbar);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x200 before
     * the first pass, and every access goes through synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.endDate
        flag 1 (0x2L): viewModel.startDate
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.image
        flag 5 (0x20L): viewModel.shop
        flag 6 (0x40L): viewModel.floor
        flag 7 (0x80L): iToolbar
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
