/*
 * Binds the account screen. The constructor maps nine views, two of them included card layouts
 * whose bindings become children, and a four-bit dirty mask schedules rebinds. Setting the view
 * model or invalidating everything makes executeBindings pass the model to the profile card. A
 * change reported by either child only marks that child's own bit, and every rebind ends by
 * running both children's pending bindings. Invalidation, pending checks and the lifecycle owner
 * are forwarded to both children.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root, 1 and 2 hold the included login and profile card
        // bindings, and 3 to 8 hold the text views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes sit under slot 0, the root; the layout names, slot indices and layout ids
        // are matched by their position in the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"extracted_account_login_card", "extracted_account_profile_card"},
            new int[] {1, 2},
            new int[] {R.layout.extracted_account_login_card, R.layout.extracted_account_profile_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_about_sunway, 3);
        sViewsWithIds.put(R.id.tv_app_info, 4);
        sViewsWithIds.put(R.id.tv_login, 5);
        sViewsWithIds.put(R.id.tv_logout, 6);
        sViewsWithIds.put(R.id.tv_privacy, 7);
        sViewsWithIds.put(R.id.tv_terms, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, which covers observed slots 0 and 1, the two cases
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.norlelio.mall.pyramid4.databinding.ExtractedAccountLoginCardBinding) bindings[1]
            , (com.norlelio.mall.pyramid4.databinding.ExtractedAccountProfileCardBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Registering each card as a contained binding makes a rebind requested by that card go
        // through this binding.
        setContainedBinding(this.iLoginCard);
        setContainedBinding(this.iProfileCard);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and it is one of the two bits executeBindings
                // tests before passing the view model on.
                mDirtyFlags = 0x8L;
        }
        iLoginCard.invalidateAll();
        iProfileCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A card with pending work keeps this binding pending even when its own mask is zero.
        if (iLoginCard.hasPendingBindings()) {
            return true;
        }
        if (iProfileCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the one routed to setViewModel and the same id that notifyPropertyChanged
        // reports; any other id returns false and is ignored.
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.account.AccountViewModel ViewModel) {
        // The field is written before bit 0x4 is set under the lock, so a rebind that sees the bit
        // also sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both cards get the same owner, so anything they observe follows this screen's lifecycle.
        iLoginCard.setLifecycleOwner(lifecycleOwner);
        iProfileCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 marks the bit; any other id returns false and requests no rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                        // executeBindings never tests bits 0x1 and 0x2, but setting them keeps
                        // hasPendingBindings true, so the next pass still runs the cards'
                        // bindings.
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.account.AccountViewModel viewModel = mViewModel;
        // 0xc covers bits 0x4 and 0x8. For example, after setViewModel the mask is 0x4, and 0x4 &
        // 0xc = 0x4, so the card gets the model; after only a card change the mask is 0x1, and 0x1
        // & 0xc = 0, so the card keeps its current model.
        if ((dirtyFlags & 0xcL) != 0) {
            // The profile card binds the same view model as this layout.
            this.iProfileCard.setViewModel(viewModel);
        }
        // The children run after the model is handed over, so the profile card binds the new value
        // in the same pass.
        executeBindingsOn(iLoginCard);
        executeBindingsOn(iProfileCard);
    }
    /**
     * The constructor's invalidateAll call replaces this start value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
