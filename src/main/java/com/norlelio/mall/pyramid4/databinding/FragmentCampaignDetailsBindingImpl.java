/*
 * Binds the campaign details screen to a CampaignDetailsViewModel. The view model's start date,
 * end date, title, description and image LiveData feed three text views and an image view, and
 * seven included layouts are bound alongside. All pending work is tracked in one bit field,
 * mDirtyFlags, where each observed LiveData, each included binding, the view model itself and a
 * full invalidation own one bit. Setters and change callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits, rereads only the LiveData whose bits are set,
 * re-registers observers, writes the values into the views and then runs the included bindings.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.BR;
import com.norlelio.mall.pyramid4.R;

public class FragmentCampaignDetailsBindingImpl extends FragmentCampaignDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen binding slots. The seven includes nest inside slot 1, the
        // ConstraintLayout, and land in slots 6 to 12 in the order of the names, so toolbar_detail
        // is slot 6 and extracted_campaign_contests is slot 12, the same indices the constructor
        // casts below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_detail", "extracted_campaign_scan_rewards", "extracted_campaign_events", "extracted_campaign_promotions", "extracted_campaign_shops", "extracted_campaign_activities", "extracted_campaign_contests"},
            new int[] {6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.toolbar_detail,
                R.layout.extracted_campaign_scan_rewards,
                R.layout.extracted_campaign_events,
                R.layout.extracted_campaign_promotions,
                R.layout.extracted_campaign_shops,
                R.layout.extracted_campaign_activities,
                R.layout.extracted_campaign_contests});
        sViewsWithIds = new SparseIntArray();
        // ll_child has no binding expression, so it is found by id rather than by tag and is
        // stored in slot 13.
        sViewsWithIds.put(R.id.ll_child, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * executeBindings writes the start-end date range into mboundView3, the title into mboundView4
     * and the description into mboundView5.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCampaignDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-entry array with the views and
        // included bindings at the slots declared in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCampaignDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed on is the number of local observable fields, matching the localFieldId
        // cases 0 to 11 handled in onFieldChange.
        super(bindingComponent, root, 12
            , (com.norlelio.mall.pyramid4.databinding.ExtractedCampaignActivitiesBinding) bindings[11]
            , (com.norlelio.mall.pyramid4.databinding.ExtractedCampaignContestsBinding) bindings[12]
            , (com.norlelio.mall.pyramid4.databinding.ExtractedCampaignEventsBinding) bindings[8]
            , (com.norlelio.mall.pyramid4.databinding.ExtractedCampaignPromotionsBinding) bindings[9]
            , (com.norlelio.mall.pyramid4.databinding.ExtractedCampaignScanRewardsBinding) bindings[7]
            , (com.norlelio.mall.pyramid4.databinding.ExtractedCampaignShopsBinding) bindings[10]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Each included binding gets this one as its container, so a rebind requested by an
        // include is routed through this binding.
        setContainedBinding(this.iActivities);
        setContainedBinding(this.iContests);
        setContainedBinding(this.iEvents);
        setContainedBinding(this.iPromos);
        setContainedBinding(this.iScanRewards);
        setContainedBinding(this.iShops);
        setContainedBinding(this.iToolbar);
        // The binding views were located by tag during mapBindings, and clearing the tags
        // afterwards leaves them unset.
        this.ivImage.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.svParent.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single invalidate bit and schedules the
        // first bind.
        invalidateAll();
    }

    /**
     * Sets only 0x2000, which every mask in executeBindings includes, so the next pass rereads
     * every view model value. Assigning rather than OR-ing drops finer bits that are covered
     * anyway. Each include is also invalidated before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        iToolbar.invalidateAll();
        iScanRewards.invalidateAll();
        iEvents.invalidateAll();
        iPromos.invalidateAll();
        iShops.invalidateAll();
        iActivities.invalidateAll();
        iContests.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own bits are non-zero or any include still has work.
     * The lock guards only the read of mDirtyFlags, and the includes are queried outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        if (iScanRewards.hasPendingBindings()) {
            return true;
        }
        if (iEvents.hasPendingBindings()) {
            return true;
        }
        if (iPromos.hasPendingBindings()) {
            return true;
        }
        if (iShops.hasPendingBindings()) {
            return true;
        }
        if (iActivities.hasPendingBindings()) {
            return true;
        }
        if (iContests.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 30 is accepted, the same id that setViewModel announces through
     * notifyPropertyChanged. Any other id returns false, telling the caller the variable doesn't
     * belong to this layout. A non-null value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.campaign.CampaignDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x1000, which every view model mask contains. The next
     * pass therefore reads all of its LiveData afresh and moves the observers onto the new
     * instance. Passing null binds null values and drops those observers.
     */
    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.campaign.CampaignDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Passes the owner down to every include so that their LiveData bindings follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iToolbar.setLifecycleOwner(lifecycleOwner);
        iScanRewards.setLifecycleOwner(lifecycleOwner);
        iEvents.setLifecycleOwner(lifecycleOwner);
        iPromos.setLifecycleOwner(lifecycleOwner);
        iShops.setLifecycleOwner(lifecycleOwner);
        iActivities.setLifecycleOwner(lifecycleOwner);
        iContests.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the local field slot of whatever changed to its dirty bit. Slots 0, 3, 5, 6 and 8 are
     * the end date, start date, title, description and image LiveData registered in
     * executeBindings, and the rest are the included bindings. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeIEvents((com.norlelio.mall.pyramid4.databinding.ExtractedCampaignEventsBinding) object, fieldId);
            case 2 :
                return onChangeIShops((com.norlelio.mall.pyramid4.databinding.ExtractedCampaignShopsBinding) object, fieldId);
            case 3 :
                return onChangeViewModelStartDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 4 :
                return onChangeIContests((com.norlelio.mall.pyramid4.databinding.ExtractedCampaignContestsBinding) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeIScanRewards((com.norlelio.mall.pyramid4.databinding.ExtractedCampaignScanRewardsBinding) object, fieldId);
            case 8 :
                return onChangeViewModelImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeIPromos((com.norlelio.mall.pyramid4.databinding.ExtractedCampaignPromotionsBinding) object, fieldId);
            case 10 :
                return onChangeIActivities((com.norlelio.mall.pyramid4.databinding.ExtractedCampaignActivitiesBinding) object, fieldId);
            case 11 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1. A change reported for one property id
     * returns false and schedules nothing. Each handler below follows the same pattern with its
     * own bit.
     */
    private boolean onChangeViewModelEndDate(androidx.lifecycle.LiveData<java.util.Date> ViewModelEndDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The include bits such as 0x2 appear in no mask in executeBindings, and the include is
     * rebound through executeBindingsOn regardless.
     */
    private boolean onChangeIEvents(com.norlelio.mall.pyramid4.databinding.ExtractedCampaignEventsBinding IEvents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIShops(com.norlelio.mall.pyramid4.databinding.ExtractedCampaignShopsBinding IShops, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The start date's 0x8 is paired with the end date's 0x1 in mask 0x3009, so a change to either
     * one redraws the whole range.
     */
    private boolean onChangeViewModelStartDate(androidx.lifecycle.LiveData<java.util.Date> ViewModelStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIContests(com.norlelio.mall.pyramid4.databinding.ExtractedCampaignContestsBinding IContests, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIScanRewards(com.norlelio.mall.pyramid4.databinding.ExtractedCampaignScanRewardsBinding IScanRewards, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIPromos(com.norlelio.mall.pyramid4.databinding.ExtractedCampaignPromotionsBinding IPromos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIActivities(com.norlelio.mall.pyramid4.databinding.ExtractedCampaignActivitiesBinding IActivities, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding IToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock before reading anything. A change that arrives
     * mid-pass then sets a fresh bit and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date viewModelEndDateGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        java.util.Date viewModelStartDateGetValue = null;
        java.lang.String viewModelDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelEndDate = null;
        java.lang.String viewModelImageGetValue = null;
        com.norlelio.mall.pyramid4.campaign.CampaignDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelStartDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImage = null;

        // 0x3169 is the union of all five LiveData bits plus 0x1000 and 0x2000. When only include
        // bits are set, for example 0x2 alone, this block and the view writes below are skipped.
        if ((dirtyFlags & 0x3169L) != 0) {


            // Both dates are read together because the one text view needs both. With a null view
            // model, both LiveData stay null.
            if ((dirtyFlags & 0x3009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    // Re-registers the slot 0 observer on the current LiveData and replaces any
                    // previous one. A null value only unregisters, so switching view models stops
                    // observation of the old LiveData.
                    updateLiveDataRegistration(0, viewModelEndDate);
                    updateLiveDataRegistration(3, viewModelStartDate);


                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.getValue()
                        viewModelEndDateGetValue = viewModelEndDate.getValue();
                    }
                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.getValue()
                        viewModelStartDateGetValue = viewModelStartDate.getValue();
                    }
            }
            // Example: the title LiveData emits, onFieldChange slot 5 sets 0x20, and only this
            // block and the mboundView4 write run. Because 0x20 & 0x3009 is 0, the dates are left
            // alone.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(6, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateLiveDataRegistration(8, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.getValue()
                        viewModelImageGetValue = viewModelImage.getValue();
                    }
            }
        }
        // Each write uses the same mask as its read above, so a view is written only with a value
        // read in this same pass.
        if ((dirtyFlags & 0x3100L) != 0) {

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, viewModelImageGetValue);
        }
        if ((dirtyFlags & 0x3009L) != 0) {

            // setStartEndDate formats the text from both values. Either value may be null when its
            // LiveData or the view model is absent.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setStartEndDate(this.mboundView3, viewModelStartDateGetValue, viewModelEndDateGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDescriptionGetValue);
        }
        // The included bindings run their own pending work after this layout's views, whether or
        // not any of their bits were set here.
        executeBindingsOn(iToolbar);
        executeBindingsOn(iScanRewards);
        executeBindingsOn(iEvents);
        executeBindingsOn(iPromos);
        executeBindingsOn(iShops);
        executeBindingsOn(iActivities);
        executeBindingsOn(iContests);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
