/*
 * Binds a contest-details screen to a ContestDetailsViewModel, pushing its five LiveData values
 * (start date, end date, title, description, image) into a date text, a title text, a description
 * text and an image view, next to an included toolbar binding. Each LiveData is observed under its
 * own local field id. A change arrives through onFieldChange and sets one bit in mDirtyFlags,
 * while setViewModel and invalidateAll set broader bits. executeBindings later takes and clears
 * those bits under the lock, re-reads only the values whose masks match, writes only the affected
 * views, and then runs the toolbar's own bindings.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentContestDetailsBindingImpl extends FragmentContestDetailsBinding {

    /**
     * Describes the single included layout: toolbar_detail sits inside the view at index 1, and
     * its binding lands at index 6 of the nine-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_detail"},
            new int[] {6},
            new int[] { com.norlelio.mall.pyramid4.R.layout.toolbar_detail});
        // Views that have ids but no binding expressions; mapBindings places ll_child at index 7
        // and btn_participate at index 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.ll_child, 7);
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.btn_participate, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView dateText;
    /**
     * The date, description and title texts are private because only executeBindings writes to
     * them; the constructor fetches each from its slot in the bindings array.
     */
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * Public entry point: mapBindings walks root once and fills a nine-slot array with the tagged
     * views, the views with ids and the included toolbar binding, then hands that array to the
     * private constructor.
     */
    public FragmentContestDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentContestDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count and matches the six slots onFieldChange handles (five
        // LiveData plus the toolbar); the other arguments are the array slots cast to the typed
        // fields the base class holds.
        super(bindingComponent, root, 6
            , (com.norlelio.mall.pyramid4.tools.LoadingButton) bindings[8]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Makes this binding the toolbar binding's container, so rebind requests from the toolbar
        // are routed through this binding.
        setContainedBinding(this.iToolbar);
        // Clearing each tag removes the binding marker mapBindings used to find the view, which
        // leaves the tag free.
        this.ivImage.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[3];
        this.dateText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.svParent.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view can find it.
        setRootTag(root);
        // Starts from a full invalidation so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here: 0x80 is contained in every mask
                // executeBindings tests (0xdf, 0xc3, 0xc4, 0xc8, 0xd0), so this one bit forces
                // every value to be re-read and every view to be written.
                mDirtyFlags = 0x80L;
        }
        // The toolbar is invalidated as well, so its own views are refreshed when
        // executeBindingsOn runs it in the same pass.
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or if the included toolbar
            // still has work of its own.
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
        // Only variable id 30 is accepted, and it is cast to ContestDetailsViewModel; any other id
        // leaves the binding unchanged and returns false, so the caller can tell the variable does
        // not belong here.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.contest.ContestDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.contest.ContestDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 marks the view model itself as replaced; because every read mask includes 0x40,
            // the next pass re-reads all five LiveData from the new model and moves the observers
            // onto them.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's property 30 and schedules a rebind; the views are
        // actually updated later in executeBindings, not within this call.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the toolbar's LiveData are observed under the same
        // lifecycle as this binding's.
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change by the local field id the object was registered under: ids 0 to 4
        // are the end date, start date, title, description and image, and 5 is the toolbar; any
        // other id reports no change.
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
    private boolean onChangeViewModelEndDate(androidx.lifecycle.LiveData<java.util.Date> ViewModelEndDate, int fieldId) {
        // Only a whole-value change (fieldId 0) sets the end-date bit; for any other fieldId
        // nothing is marked, and false tells the caller no rebind is needed. The handlers below
        // follow the same rule for their own bits.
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
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being written set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionGetValue = null;
        java.lang.String viewModelImageGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        java.util.Date viewModelEndDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImage = null;
        java.util.Date viewModelStartDateGetValue = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelEndDate = null;
        com.norlelio.mall.pyramid4.contest.ContestDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelStartDate = null;

        // 0xdf is every bit except the toolbar's 0x20, so a change that only touches the toolbar
        // skips all view-model reads and goes straight to executeBindingsOn.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Both dates share one mask (0x1, 0x2, 0x40 and 0x80) because a single date text shows
            // both, so a change to either date re-reads both of them.
            if ((dirtyFlags & 0xc3L) != 0) {

                // With a null view model the LiveData stay null, the registrations below drop any
                // earlier observers, and null values flow on to the views.
                if (viewModel != null) {
                    // read viewModel.endDate
                    viewModelEndDate = viewModel.getEndDate();
                    // read viewModel.startDate
                    viewModelStartDate = viewModel.getStartDate();
                }
                // Registering ties each LiveData to its local field id so its later changes reach
                // onFieldChange; re-registering replaces whatever was observed under that id
                // before.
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
            // Example: a title emission sets 0x4; 0x4 & 0xc3 is 0, so the dates are skipped, and
            // 0x4 & 0xc4 is 0x4, so only the title is re-read and later only titleText is written.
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
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // The image and date views are set through the app's BindingUtilsKt helpers, while the
            // description and title use the library TextViewBindingAdapter.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, viewModelImageGetValue);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setStartEndDate(this.dateText, viewModelStartDateGetValue, viewModelEndDateGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        // Runs whatever bits were set, so the toolbar's own pending bindings are applied in the
        // same pass.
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
