/*
 * Binds the amenity detail layout to an AmenityDetailViewModel: the image, item name and
 * description follow the amenity LiveData, and the included toolbar binding is kept in step. A
 * dirty mask records what changed. setViewModel, invalidateAll and the change callbacks set bits
 * under a lock and request a rebind. executeBindings then takes and clears the mask, re-reads the
 * view model only for relevant bits, registers the LiveData and writes values into the views
 * before running the toolbar's bindings.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public class FragmentAmenityDetailBindingImpl extends FragmentAmenityDetailBinding {

    /**
     * Describes the include inside the view at slot 1: the toolbar_detail layout is placed at slot
     * 5 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_detail"},
            new int[] {5},
            new int[] {com.norlelio.mall.pyramid4.R.layout.toolbar_detail});
        // Maps views found by id to their slots in the bindings array: ll_child 6, btn_shop 7,
        // btn_book 8. The nine slots, 0 to 8, match the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_child, 6);
        sViewsWithIds.put(R.id.btn_shop, 7);
        sViewsWithIds.put(R.id.btn_book, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentAmenityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAmenityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, for the amenity LiveData (field 0) and the toolbar
        // (field 1) that onFieldChange handles. Slots are cast by index, so slot 0 must be the
        // NestedScrollView root.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        setContainedBinding(this.iToolbar);
        this.ivImage.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.svParent.setTag(null);
        setRootTag(root);
        // Sets flag 0x8, so the first executeBindings passes the 0xd mask and fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (iToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the generated id of the "viewModel" variable
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.amenities.AmenityDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.amenities.AmenityDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model itself. Since 0x4 & 0xd = 4, the next executeBindings
            // calls getAmenity() again and registers observation on the new LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.iToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is 0 for the LiveData registered by updateLiveDataRegistration and 1 for
        // the contained toolbar. Returning true tells the library a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmenity((androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.Amenity>) object, fieldId);
            case 1 :
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAmenity(androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.Amenity> ViewModelAmenity, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarDetailBinding IToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies outside the 0xd mask. A toolbar change alone therefore skips
                    // re-reading the view model, and only executeBindingsOn(iToolbar) does work.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. Bits set by another thread during this
        // pass stay set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAmenityDescription = null;
        androidx.lifecycle.LiveData<com.norlelio.mall.pyramid4.models.Amenity> viewModelAmenity = null;
        com.norlelio.mall.pyramid4.models.Amenity viewModelAmenityValue = null;
        java.lang.String viewModelAmenityItemName = null;
        com.norlelio.mall.pyramid4.amenities.AmenityDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelAmenityImageUrl = null;

        // 0xd combines bits 0x1, 0x4 and 0x8. For example, a new LiveData value sets 0x1, and
        // since 0x1 & 0xd = 1, the amenity is read again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.amenity
                    viewModelAmenity = viewModel.getAmenity();
                }
                // Registering a null LiveData drops observation of any earlier source, so a view
                // model with no amenity stops driving these views.
                updateLiveDataRegistration(0, viewModelAmenity);


                if (viewModelAmenity != null) {
                    // read viewModel.amenity.getValue()
                    viewModelAmenityValue = viewModelAmenity.getValue();
                }


                // A null view model, LiveData or value leaves all three strings null, and those
                // nulls are still passed to the views below.
                if (viewModelAmenityValue != null) {
                    // read viewModel.amenity.getValue().description
                    viewModelAmenityDescription = viewModelAmenityValue.getDescription();
                    // read viewModel.amenity.getValue().itemName
                    viewModelAmenityItemName = viewModelAmenityValue.getItemName();
                    // read viewModel.amenity.getValue().imageUrl
                    viewModelAmenityImageUrl = viewModelAmenityValue.getImageUrl();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, viewModelAmenityImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAmenityItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAmenityDescription);
        }
        // Runs the toolbar's own pending bindings after this binding's views, whether or not any
        // of this binding's bits were set.
        executeBindingsOn(iToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.amenity
        flag 1 (0x2L): iToolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
