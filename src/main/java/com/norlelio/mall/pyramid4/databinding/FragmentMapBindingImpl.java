/*
 * Connects the map screen layout to a MapViewModel: the root ConstraintLayout, three included
 * layouts (search, start container, stop container) and eight views looked up by id. Setting the
 * view model, or a change in one of its three LiveData sources, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits, re-reads only the sources whose
 * bits are set, keeps their observers registered, and pushes the values into the included
 * bindings. Invalidation, pending-binding checks, the lifecycle owner and execution are all passed
 * down to the three included bindings so they stay in step with this one.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.map.MapViewModel;
import com.norlelio.mall.pyramid4.models.Location;

public class FragmentMapBindingImpl extends FragmentMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 12 must match the array size given to mapBindings; the included layouts sit
        // under view slot 0 and fill binding slots 1 to 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"extracted_search_layout", "extracted_map_start_container", "extracted_map_stop_container"},
            new int[] {1, 2, 3},
            new int[] {R.layout.extracted_search_layout,
                R.layout.extracted_map_start_container,
                R.layout.extracted_map_stop_container});
        // The resource ids are mapped to binding slots 4 to 11, so mapBindings puts those views at
        // fixed indexes; the constructor's casts by index depend on these numbers staying in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_map_container, 4);
        sViewsWithIds.put(R.id.ib_map_close, 5);
        sViewsWithIds.put(R.id.ib_map_locate, 6);
        sViewsWithIds.put(R.id.cv_level_layout, 7);
        sViewsWithIds.put(R.id.llc_level_layout, 8);
        sViewsWithIds.put(R.id.ll_navigation_mode, 9);
        sViewsWithIds.put(R.id.ib_escalator, 10);
        sViewsWithIds.put(R.id.ib_elevator, 11);
    }

    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 12-slot array holding views and
        // included bindings, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 reserves observer slots 0 to 5, the same ids onFieldChange
        // switches on. Each cast picks a fixed slot from the tables above, so reordering either
        // side breaks the types.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[0]
            , (MaterialCardView) bindings[7]
            , (ExtractedMapStartContainerBinding) bindings[2]
            , (ExtractedSearchLayoutBinding) bindings[1]
            , (ExtractedMapStopContainerBinding) bindings[3]
            , (ImageButton) bindings[11]
            , (ImageButton) bindings[10]
            , (ImageView) bindings[5]
            , (ImageButton) bindings[6]
            , (LinearLayout) bindings[4]
            , (MaterialCardView) bindings[9]
            , (LinearLayout) bindings[8]
            );
        // mapBindings finds views through their layout tags; once the root is mapped, its tag is
        // cleared.
        this.clParent.setTag(null);
        // Each included binding is recorded as contained by this one, so its rebinds run through
        // this binding's pass instead of being scheduled on their own.
        setContainedBinding(this.iGoLayout);
        setContainedBinding(this.iSearch);
        setContainedBinding(this.iStopLayout);
        // Stores this binding on the root view so a later bind or lookup on that view returns this
        // instance.
        setRootTag(root);
        // Runs last so that the first frame shows values, once every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every mask tested in executeBindings (0xe9, 0xc1,
                // 0xc8, 0xe0) includes it, so the next pass re-reads all three sources.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so a full refresh also reaches views that
        // belong only to them.
        iSearch.invalidateAll();
        iGoLayout.invalidateAll();
        iStopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, then each included binding in turn. Any
            // pending work in one of them is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iSearch.hasPendingBindings()) {
            return true;
        }
        if (iGoLayout.hasPendingBindings()) {
            return true;
        }
        if (iStopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id this class uses for the viewModel property (see notifyPropertyChanged(30)).
        // Any other id returns false, telling the caller that the layout has no such variable.
        if (30 == variableId) {
            setViewModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every branch mask in executeBindings, so a new view model,
            // including null, makes all three LiveData sources be read again from it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iSearch.setLifecycleOwner(lifecycleOwner);
        iGoLayout.setLifecycleOwner(lifecycleOwner);
        iStopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot. 0, 3 and 5 are the LiveData sources registered in
        // executeBindings; 1, 2 and 4 are the included bindings. A true return means a bit was set
        // and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTargetShop((LiveData<Location>) object, fieldId);
            case 1 :
                return onChangeIGoLayout((ExtractedMapStartContainerBinding) object, fieldId);
            case 2 :
                return onChangeISearch((ExtractedSearchLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSourceShopText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeIStopLayout((ExtractedMapStopContainerBinding) object, fieldId);
            case 5 :
                return onChangeViewModelNavigationText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTargetShop(LiveData<Location> ViewModelTargetShop, int fieldId) {
        // fieldId 0 means the whole observed object changed, which is how a LiveData value update
        // arrives. Other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bit set here and in the other two included-binding handlers only marks this binding
     * dirty. Those layouts' own views are refreshed by executeBindingsOn at the end of
     * executeBindings.
     */
    private boolean onChangeIGoLayout(ExtractedMapStartContainerBinding IGoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeISearch(ExtractedSearchLayoutBinding ISearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSourceShopText(MutableLiveData<String> ViewModelSourceShopText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIStopLayout(ExtractedMapStopContainerBinding IStopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigationText(MutableLiveData<String> ViewModelNavigationText, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while binding is
        // running sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapViewModel viewModel = mViewModel;
        String targetShopTitle = null;
        String viewModelSourceShopTextValue = null;
        String viewModelNavigationTextValue = null;
        Location viewModelTargetShopValue = null;
        LiveData<Location> viewModelTargetShop = null;
        MutableLiveData<String> viewModelSourceShopText = null;
        MutableLiveData<String> viewModelNavigationText = null;

        // 0xe9 is the union of the three branch masks. If only an included binding changed (for
        // example flags 0x4), 0x4 & 0xe9 is 0 and no view-model source is read.
        if ((dirtyFlags & 0xe9L) != 0) {


                // Bits 0 (targetShop), 6 (viewModel) or 7 (full refresh). A lone targetShop
                // update, 0x1, reads only this source.
                if((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.targetShop
                            viewModelTargetShop = viewModel.getTargetShop();
                        }
                        // The registration runs even when the source is null, so the observer on
                        // the previous view model's LiveData is dropped when the model is replaced
                        // or cleared.
                        updateLiveDataRegistration(0, viewModelTargetShop);


                        if (viewModelTargetShop != null) {
                            // read viewModel.targetShop.getValue()
                            viewModelTargetShopValue = viewModelTargetShop.getValue();
                        }


                        // A null view model, LiveData or value leaves the title null. That null is
                        // still passed to the stop layout below.
                        if (viewModelTargetShopValue != null) {
                            // read viewModel.targetShop.getValue().title
                            targetShopTitle = viewModelTargetShopValue.getTitle();
                        }
                }


                if((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sourceShopText
                            viewModelSourceShopText = viewModel.getSourceShopText();
                        }
                        updateLiveDataRegistration(3, viewModelSourceShopText);


                        if (viewModelSourceShopText != null) {
                            // read viewModel.sourceShopText.getValue()
                            viewModelSourceShopTextValue = viewModelSourceShopText.getValue();
                        }
                }


                if((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.navigationText
                            viewModelNavigationText = viewModel.getNavigationText();
                        }
                        updateLiveDataRegistration(5, viewModelNavigationText);


                        if (viewModelNavigationText != null) {
                            // read viewModel.navigationText.getValue()
                            viewModelNavigationTextValue = viewModelNavigationText.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // These writes use the same mask as the reads above. That way they only send values
            // just read, and never the initial nulls of branches that were skipped.
            this.iGoLayout.setShop(viewModelTargetShopValue);
            this.iStopLayout.setTargetShop(targetShopTitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.iStopLayout.setSourceShop(viewModelSourceShopTextValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.iStopLayout.setTime(viewModelNavigationTextValue);
        }
        // The included bindings run after receiving their new values, so they apply them in this
        // same pass.
        executeBindingsOn(iSearch);
        executeBindingsOn(iGoLayout);
        executeBindingsOn(iStopLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.targetShop
        flag 1 (0x2L): iGoLayout
        flag 2 (0x4L): iSearch
        flag 3 (0x8L): viewModel.sourceShopText
        flag 4 (0x10L): iStopLayout
        flag 5 (0x20L): viewModel.navigationText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
