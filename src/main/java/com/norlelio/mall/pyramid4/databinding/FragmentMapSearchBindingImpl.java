/*
 * Concrete binding for the map search layout, which maps eleven views and keeps the shop title
 * text in step with the view model's targetShop LiveData. Three flag bits drive rebinding: 0x1 for
 * a LiveData value change, 0x2 for a new view model and 0x4 for a full refresh. executeBindings
 * takes and clears them, reads the string through the view model, and writes it to tvShopTitle in
 * a single branch.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.map.MapSearchViewModel;

public class FragmentMapSearchBindingImpl extends FragmentMapSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 10 come from these ids. Slot 0 (the root) and slot 1 (the shop title) have no
        // entry here and are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.extraSpace, 2);
        sViewsWithIds.put(R.id.search_layout, 3);
        sViewsWithIds.put(R.id.sv_search, 4);
        sViewsWithIds.put(R.id.cl_source_search, 5);
        sViewsWithIds.put(R.id.tv_goto, 6);
        sViewsWithIds.put(R.id.tv_from, 7);
        sViewsWithIds.put(R.id.cv_search, 8);
        sViewsWithIds.put(R.id.et_search, 9);
        sViewsWithIds.put(R.id.rv_shop, 10);
    }
    /**
     * The root view has no field in the parent class, so it is kept here to clear its tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentMapSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMapSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, slot 0, is used for the targetShop LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (MaterialCardView) bindings[8]
            , (EditText) bindings[9]
            , (View) bindings[2]
            , (RecyclerView) bindings[10]
            , (ConstraintLayout) bindings[3]
            , (SearchView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Both tag-found views have their binding tags cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.tvShopTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, covered by the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the viewModel property id, the same one passed to notifyPropertyChanged; any other
        // id returns false.
        if (30 == variableId) {
            setViewModel((MapSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MapSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observer slot, so every other id is ignored.
                return onChangeViewModelTargetShop((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTargetShop(LiveData<String> ViewModelTargetShop, int fieldId) {
        // fieldId 0 is a whole-value change of the LiveData; only that marks the title for
        // rebinding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so that an update arriving mid-pass sets a new bit and
        // triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapSearchViewModel viewModel = mViewModel;
        String targetShopTitle = null;
        LiveData<String> viewModelTargetShop = null;

        // 0x7 covers all three bits, so any dirty state re-reads the source. For example, a new
        // view model (0x2) makes getTargetShop be read from that model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.targetShop
                    viewModelTargetShop = viewModel.getTargetShop();
                }
                // Registering even a null source drops the observer left on the previous view
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelTargetShop);


                // The LiveData value is the displayed string itself. A null view model or LiveData
                // leaves the text null.
                if (viewModelTargetShop != null) {
                    // read viewModel.targetShop.getValue()
                    targetShopTitle = viewModelTargetShop.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText compares with the current text before changing it, so
            // an unchanged title does not reset the view.
            TextViewBindingAdapter.setText(this.tvShopTitle, targetShopTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.targetShop
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
