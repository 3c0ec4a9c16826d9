/*
 * Implements the activity-details binding by watching six LiveData values of the view model and
 * copying them into the image and four text views. Each observable change sets one bit in
 * mDirtyFlags, setViewModel sets a bit that covers everything, and invalidateAll sets a catch-all
 * bit. executeBindings then takes the flags, re-reads only the affected LiveData, re-registers
 * observers and writes the matching views. The included toolbar binding is invalidated, checked,
 * given the lifecycle owner and executed alongside this one, and flag updates are guarded by
 * synchronizing on the binding.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public class FragmentActivityDetailsBindingImpl extends FragmentActivityDetailsBinding {

    /**
     * Slot table for mapBindings: 11 slots in all, with the toolbar_detail include placed in slot
     * 7 under the view in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_detail"},
            new int[] {7},
            new int[] {R.layout.toolbar_detail});
        // Views located by resource id, assigned to slots 8, 9 and 10 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_child, 8);
        sViewsWithIds.put(R.id.btn_redeem, 9);
        sViewsWithIds.put(R.id.rv_task, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentActivityDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 11-entry array by slot, which the private
        // constructor below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentActivityDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields: slots 0 to 5 for the view model's LiveData and 6 for the included
        // toolbar, matching the cases in onFieldChange. Slot 0 of bindings is the root, so
        // svParent is the NestedScrollView itself.
        super(bindingComponent, root, 7
            , (com.norlelio.mall.pyramid4.tools.LoadingButton) bindings[9]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.iToolbar);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag mapBindings read from this view; the same is done for every tagged view
        // below.
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.ivImage.setTag(null);
        this.svParent.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can return it.
        setRootTag(root);
        // Forces a full first pass: invalidateAll replaces the all-ones initial flags with the
        // catch-all bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x100 alone enables every section of
                // executeBindings because each mask includes it; for example, 0x183 & 0x100 is
                // non-zero.
                mDirtyFlags = 0x100L;
        }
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
        // Pending work in the included toolbar also counts, so callers waiting on this binding see
        // both.
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is known here, and it goes to setViewModel; any other id leaves
        // state untouched and returns false.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.activity.ActivityDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.activity.ActivityDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every read mask of executeBindings, so replacing the model re-reads
            // all six LiveData and re-registers observers on the new ones.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners under the same id 30 used by setVariable, then schedules the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData are observed with the same lifecycle owner as this
        // binding.
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or to the toolbar. The
        // return value says whether a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeViewModelStartDate((androidx.lifecycle.LiveData<java.util.Date>) object, fieldId);
            case 2 :
                return onChangeViewModelMinStamp((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(androidx.lifecycle.LiveData<java.util.Date> ViewModelEndDate, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the end date dirty; other field ids
        // are ignored. The five handlers below follow the same rule with bits 0x2 through 0x40.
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
    private boolean onChangeViewModelMinStamp(androidx.lifecycle.LiveData<java.lang.String> ViewModelMinStamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding IToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // written sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null, so with no view model or no LiveData the bound views receive null
        // values.
        androidx.lifecycle.LiveData<java.util.Date> viewModelEndDate = null;
        java.util.Date viewModelEndDateGetValue = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelStartDate = null;
        java.lang.String viewModelMinStampGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMinStamp = null;
        com.norlelio.mall.pyramid4.activity.ActivityDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.util.Date viewModelStartDateGetValue = null;
        java.lang.String viewModelDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelImageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImage = null;

        // 0x1bf covers bits 0 to 5, the view model bit and the catch-all bit, but not 0x40, so a
        // toolbar-only change skips all reads here.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Start and end dates are read together because one adapter call uses both: a change
            // to either bit 0x1 or 0x2 re-reads both values.
            if ((dirtyFlags & 0x183L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    // Re-registering on every pass keeps each slot pointed at the current
                    // LiveData, so its next update arrives in onFieldChange with this slot number.
                    updateLiveDataRegistration(0, viewModelEndDate);
                    updateLiveDataRegistration(1, viewModelStartDate);


                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.getValue()
                        viewModelEndDateGetValue = viewModelEndDate.getValue();
                    }
                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.getValue()
                        viewModelStartDateGetValue = viewModelStartDate.getValue();
                    }
            }
            // Each remaining block pairs one LiveData with its own bit plus 0x180: 0x184 for the
            // min stamp, 0x188 for the title, 0x190 for the description and 0x1a0 for the image.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minStamp
                        viewModelMinStamp = viewModel.getMinStamp();
                    }
                    updateLiveDataRegistration(2, viewModelMinStamp);


                    if (viewModelMinStamp != null) {
                        // read viewModel.minStamp.getValue()
                        viewModelMinStampGetValue = viewModelMinStamp.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(4, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateLiveDataRegistration(5, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.getValue()
                        viewModelImageGetValue = viewModelImage.getValue();
                    }
            }
        }
        // Writes reuse the same masks as the reads, so a view is set only when its value was just
        // read; for example, flags of 0x8 call setText on the title view alone.
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, viewModelImageGetValue);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            // One text view shows both dates through the project's setStartEndDate adapter, which
            // decides the formatting.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setStartEndDate(this.mboundView3, viewModelStartDateGetValue, viewModelEndDateGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMinStampGetValue);
        }
        // Runs the toolbar's pending bindings after this layout's own on each pass.
        executeBindingsOn(iToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.endDate
        flag 1 (0x2L): viewModel.startDate
        flag 2 (0x4L): viewModel.minStamp
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel.image
        flag 6 (0x40L): iToolbar
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
