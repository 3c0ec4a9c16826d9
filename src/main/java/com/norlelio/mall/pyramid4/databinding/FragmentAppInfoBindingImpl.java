/*
 * Shows app information in five text views under an included toolbar. The version is read once per
 * view model, while the date, user token, push token and status come from LiveData that the
 * binding observes. A seven-bit dirty mask connects the parts: setViewModel and invalidateAll set
 * wide bits, and onFieldChange sets one bit for each observed LiveData. executeBindings then
 * re-reads and writes only the text views whose bits are set, and afterwards runs the toolbar's
 * pending bindings. Invalidation, pending checks and the lifecycle owner are forwarded to the
 * toolbar.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class FragmentAppInfoBindingImpl extends FragmentAppInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the root, 1 the included toolbar binding, 2 the scroll view
        // found by id, and 3 to 7 the five text views, which are bound by tag rather than by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_child, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentAppInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAppInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five observed slots, matching the 0 to 4 range that onFieldChange accepts.
        super(bindingComponent, root, 5
            , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        // Linking the toolbar as a contained binding makes a rebind it requests go through this
        // binding.
        setContainedBinding(this.iToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each bound view's tag is cleared once mapBindings has used it to place the view in its
        // slot.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which only invalidation sets, and every mask that
                // executeBindings tests includes it, so a full invalidation refreshes all five
                // texts.
                mDirtyFlags = 0x40L;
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
        // Only id 30 is accepted; a value of another type makes the cast throw ClassCastException.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.account.AppInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.account.AppInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is also in every text mask, so a new model re-reads all five values and
            // moves each LiveData registration to the new model's LiveData.
            mDirtyFlags |= 0x20L;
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
        // Local fields: date 0, userToken 1, pushToken 2, status 3, toolbar 4; each marks its own
        // flag (1 << localFieldId) when its value changes.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            // For example, a status change arrives as localFieldId 3 with fieldId 0, the test
            // passes and 1L << 3 = 0x8 is set; a fieldId other than 0, or a slot outside 0 to 4,
            // returns false and sets nothing.
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.account.AppInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelVersion = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDate = null;
        java.lang.String viewModelDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserToken = null;
        java.lang.String viewModelUserTokenGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPushToken = null;
        java.lang.String viewModelPushTokenGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelStatusGetValue = null;

        // 0x6f includes every bit except 0x10, so a toolbar-only change skips all reads and goes
        // straight to executeBindingsOn.
        if ((dirtyFlags & 0x6fL) != 0) {
            // The version is a plain value, so only a new model or a full invalidation reloads it;
            // no LiveData bit triggers this read.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        viewModelDate = viewModel.getDate();
                    }
                    // The registration runs even when viewModelDate is null, which removes any
                    // observer in slot 0; otherwise the binding observes this LiveData, and its
                    // changes come back as onFieldChange with slot 0.
                    updateLiveDataRegistration(0, viewModelDate);
                    if (viewModelDate != null) {
                        // getValue returns null until the LiveData holds a value, and the text
                        // view then receives null.
                        viewModelDateGetValue = viewModelDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        viewModelUserToken = viewModel.getUserToken();
                    }
                    // Slot 1 follows the user token the same way slot 0 follows the date, and its
                    // changes set bit 0x2.
                    updateLiveDataRegistration(1, viewModelUserToken);
                    if (viewModelUserToken != null) {
                        viewModelUserTokenGetValue = viewModelUserToken.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        viewModelPushToken = viewModel.getPushToken();
                    }
                    updateLiveDataRegistration(2, viewModelPushToken);
                    if (viewModelPushToken != null) {
                        viewModelPushTokenGetValue = viewModelPushToken.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateLiveDataRegistration(3, viewModelStatus);
                    if (viewModelStatus != null) {
                        viewModelStatusGetValue = viewModelStatus.getValue();
                    }
            }
        }
        // Writes use the same masks as the reads, so a text view is touched only when its value
        // was recomputed above. For example, if only the date changed, the mask is 0x1: 0x1 & 0x61
        // is non-zero, so mboundView4 is updated, while 0x1 & 0x62 = 0 leaves the user token text
        // alone.
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVersion);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelUserTokenGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPushTokenGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelStatusGetValue);
        }
        // The toolbar's bindings run last on every pass, whether or not bit 0x10 was set.
        executeBindingsOn(iToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.date
        flag 1 (0x2L): viewModel.userToken
        flag 2 (0x4L): viewModel.pushToken
        flag 3 (0x8L): viewModel.status
        flag 4 (0x10L): iToolbar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
