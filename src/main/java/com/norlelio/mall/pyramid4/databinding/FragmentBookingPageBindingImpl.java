/*
 * Binds the booking page layout: it maps a root ConstraintLayout, a loading button, two edit texts
 * and an included toolbar, then keeps the two edit texts in step with the date and time LiveData
 * of a BookingPageViewModel. Each source of change sets its own bit in mDirtyFlags. LiveData
 * callbacks do this through onFieldChange, and setViewModel and invalidateAll set their bits
 * directly. requestRebind then schedules executeBindings, which takes and clears those bits and
 * redraws only the fields whose mask matches. Date and time are written through the setDate and
 * setTime helpers in BindingUtilsKt, and the toolbar binding is invalidated, queried and executed
 * together with this one.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class FragmentBookingPageBindingImpl extends FragmentBookingPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the five binding slots. setIncludes(0, ...) says that the view in slot 0, the
        // root, holds one include tagged toolbar, whose binding goes into slot 4 and uses the
        // toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {R.layout.toolbar});
        // Only btn_book is looked up by id, into slot 1. The date and time fields fill slots 2 and
        // 3 during mapBindings without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_book, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBookingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array, which the private constructor
        // then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBookingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: viewModel.date (0), viewModel.time (1) and the toolbar (2).
        super(bindingComponent, root, 3
            , (com.norlelio.mall.pyramid4.tools.LoadingButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[4]
            );
        // Resets the tags that mapBindings matched these two bound views on.
        this.etDate.setTag(null);
        this.etTime.setTag(null);
        // Ties the included toolbar binding to this one so they rebind together; toolbar
        // notifications arrive as local field 2.
        setContainedBinding(this.iToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass fills both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x10 appears in every mask that executeBindings tests (0x1b, 0x19, 0x1a), so this
        // single bit redraws both date and time.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any local bit is set or the included toolbar still has work.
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
        // Only id 30, the same id that setViewModel notifies, is accepted; any other id returns
        // false and nothing changes.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.amenities.BookingPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.amenities.BookingPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads both LiveData fields
            // and moves both observer registrations to the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateLiveDataRegistration slots (0 date, 1 time) and the
        // contained toolbar (2). Ids that are not listed report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 2 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelDate, int fieldId) {
        // Only fieldId 0 marks the date dirty; any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelTime, int fieldId) {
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
        synchronized(this) {
            // Bits are taken and zeroed under the lock, so a change that lands while binding runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date viewModelDateGetValue = null;
        java.util.Date viewModelTimeGetValue = null;
        com.norlelio.mall.pyramid4.amenities.BookingPageViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.Date> viewModelDate = null;
        androidx.lifecycle.MutableLiveData<java.util.Date> viewModelTime = null;

        // 0x1b is 0x10 | 0x8 | 0x2 | 0x1. A change that only touches the toolbar (0x4) skips all
        // LiveData reads and falls through to executeBindingsOn.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: a date LiveData update sets 0x1, and 0x1 & 0x19 is nonzero, so the date is
            // re-read here. 0x1 & 0x1a is 0, so the time block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    // With no view model, viewModelDate stays null, the registration is dropped
                    // and setDate receives null.
                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    // Points observer slot 0 at the current date LiveData, or clears it when that
                    // is null, so later updates reach onChangeViewModelDate.
                    updateLiveDataRegistration(0, viewModelDate);


                // The value is read after registering, so a LiveData that is null leaves the value
                // null.
                if (viewModelDate != null) {
                    // read viewModel.date.getValue()
                    viewModelDateGetValue = viewModelDate.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    // Observer slot 1 follows the current time LiveData in the same way as slot 0
                    // does for date.
                    updateLiveDataRegistration(1, viewModelTime);


                if (viewModelTime != null) {
                    // read viewModel.time.getValue()
                    viewModelTimeGetValue = viewModelTime.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setDate(this.etDate, viewModelDateGetValue);
        }
        // Uses the same mask as the read above, so setTime only runs when the time value was just
        // re-read.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setTime(this.etTime, viewModelTimeGetValue);
        }
        // The toolbar runs its own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(iToolbar);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x10 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.date
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): iToolbar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
