/*
 * Keeps the event detail screen in sync with EventDetailsViewModel through a bitmask of dirty
 * flags. LiveData change callbacks and setViewModel set bits in mDirtyFlags and schedule a rebind.
 * executeBindings later takes and clears those bits, re-reads only the LiveData groups whose mask
 * matches, re-registers observers on them, and writes the values into the image, date, title and
 * description views. The included toolbar binding is registered as a child, so its pending work is
 * counted in hasPendingBindings and run at the end of each pass. The flags are guarded by
 * synchronized(this) because changes and rebinds may arrive from different threads.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public class FragmentEventDetailBindingImpl extends FragmentEventDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots; slot 1, the ConstraintLayout, contains the toolbar_detail
        // include, which is stored in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_detail"},
            new int[] {6},
            new int[] {R.layout.toolbar_detail});
        // Only ll_child and btn_register are located by id, in slots 7 and 8; the other slots are
        // found through the tags that mapBindings reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_child, 7);
        sViewsWithIds.put(R.id.btn_register, 8);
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

    public FragmentEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a nine-element array whose indices match the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields: slots 0 to 4 are the five LiveData values and slot 5 is the toolbar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (com.norlelio.mall.pyramid4.tools.LoadingButton) bindings[8]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Registering the toolbar as a contained binding lets its changes reach onFieldChange as
        // local field 5.
        setContainedBinding(this.iToolbar);
        // Clearing the tags mapBindings relied on stops these views from being matched again as
        // binding targets.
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
        // Tags the root with this binding so a later bind on the same view can find the existing
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every value even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is contained in every mask executeBindings tests (0xdf, 0xc3, 0xc4,
                // 0xc8, 0xd0), so each group is re-evaluated on the next pass. This assignment
                // also replaces the all-ones field initializer during construction.
                mDirtyFlags = 0x80L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar bindings count as pending here as well, because this binding runs them
        // in executeBindingsOn.
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false and leaves the value unused. A non-null variable of the wrong type throws
        // ClassCastException at the cast.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.event.EventDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.event.EventDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is also in every group mask, so a new model re-reads, and re-registers
            // observers on, all five LiveData properties.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar needs the same owner so that its LiveData observers follow this lifecycle
        // too.
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot numbers that executeBindings passes to
        // updateLiveDataRegistration. An unknown id returns false, which requests no rebind.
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
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets its own bit only when fieldId is 0 and returns true to ask for a
     * rebind. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelEndDate(androidx.lifecycle.LiveData<java.util.Date> ViewModelEndDate, int fieldId) {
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
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding IToolbar, int fieldId) {
        // Bit 0x20 appears in none of the masks in executeBindings, so it changes no view here;
        // the toolbar's own work runs through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date viewModelEndDateGetValue = null;
        java.lang.String viewModelImageGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        com.norlelio.mall.pyramid4.event.EventDetailsViewModel viewModel = mViewModel;
        java.util.Date viewModelStartDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImage = null;
        java.lang.String viewModelDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelEndDate = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelStartDate = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;

        // 0xdf is every bit except the toolbar's 0x20.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Both dates are read together because setStartEndDate needs both. For example, an
            // end-date change sets 0x1; 0x1 & 0xc3 is non-zero, but 0x1 & 0xc4 is zero, so only
            // the date view and not the title is rewritten.
            if ((dirtyFlags & 0xc3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.endDate
                    viewModelEndDate = viewModel.getEndDate();
                    // read viewModel.startDate
                    viewModelStartDate = viewModel.getStartDate();
                }
                // Registering null when there is no view model removes any observer left on the
                // previous model's LiveData.
                updateLiveDataRegistration(0, viewModelEndDate);
                updateLiveDataRegistration(1, viewModelStartDate);


                // A LiveData that has no value yet yields null, and null is what reaches the view.
                if (viewModelEndDate != null) {
                    // read viewModel.endDate.getValue()
                    viewModelEndDateGetValue = viewModelEndDate.getValue();
                }
                if (viewModelStartDate != null) {
                    // read viewModel.startDate.getValue()
                    viewModelStartDateGetValue = viewModelStartDate.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(3, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
                updateLiveDataRegistration(4, viewModelImage);


                if (viewModelImage != null) {
                    // read viewModel.image.getValue()
                    viewModelImageGetValue = viewModelImage.getValue();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Runs whenever the image group is dirty, so a null image value is passed on to
            // loadFitImage as well.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, viewModelImageGetValue);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setStartEndDate(this.mboundView3, viewModelStartDateGetValue, viewModelEndDateGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDescriptionGetValue);
        }
        // The toolbar's bindings run after this layout's own views on every pass, whatever bits
        // were set.
        executeBindingsOn(iToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.endDate
        flag 1 (0x2L): viewModel.startDate
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.image
        flag 5 (0x20L): iToolbar
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
