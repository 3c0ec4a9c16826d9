/*
 * Keeps a profile-edit form's eleven edit texts in step with the LiveData fields of a
 * ProfileEditViewModel. When a field changes, onFieldChange sets one bit in mDirtyFlags. The next
 * executeBindings takes and clears those bits under the lock, reads only the fields whose bit is
 * set (or all of them when the viewModel or invalidateAll bit is set), re-registers their
 * observers and pushes the values into the views. In the other direction, eight text fields get
 * watchers on the invalidateAll pass, and each watcher copies typed text back into its
 * MutableLiveData. Birthday, gender and ethnicity only display values. The included toolbar
 * binding receives the same invalidation, lifecycle owner and execution calls.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProfileEditBindingImpl extends FragmentProfileEditBinding {

    /**
     * Describes the one included layout: the toolbar, attached under the root view at index 0 and
     * stored in binding slot 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions; here only the nested scroll view, which mapBindings
     * stores in slot 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout from slot 0. It is held here so its tag can be cleared after
     * mapping.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel
            com.norlelio.mall.pyramid4.account.ProfileEditViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // mViewModel was read once into a local, so a setViewModel call partway through cannot
            // make the null check and the getEmail call see different objects.
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // setValue wakes the email observer, which sets bit 0x8 and later runs setText
                    // on etEmail again. TextViewBindingAdapter.setText returns without touching
                    // the view when the text is unchanged, so the round trip does not loop or move
                    // the cursor.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path for etHotelNo into viewModel.hotelNo. Its observer is slot 0 and bit
     * 0x1, which feed back into the hotel number setText.
     */
    private androidx.databinding.InverseBindingListener etHotelNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.hotelNo.getValue()
            //         is viewModel.hotelNo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etHotelNo);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.hotelNo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHotelNo = null;
            // viewModel.hotelNo != null
            boolean viewModelHotelNoJavaLangObjectNull = false;
            // viewModel
            com.norlelio.mall.pyramid4.account.ProfileEditViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHotelNo = viewModel.getHotelNo();

                viewModelHotelNoJavaLangObjectNull = (viewModelHotelNo) != (null);
                if (viewModelHotelNoJavaLangObjectNull) {




                    viewModelHotelNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from etName into viewModel.name. The value returns through slot 9 and bit 0x200.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.norlelio.mall.pyramid4.account.ProfileEditViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from etNric into viewModel.nric. The value returns through slot 10 and bit 0x400.
     */
    private androidx.databinding.InverseBindingListener etNricandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nric.getValue()
            //         is viewModel.nric.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNric);
            // localize variables for thread safety
            // viewModel.nric != null
            boolean viewModelNricJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nric
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNric = null;
            // viewModel
            com.norlelio.mall.pyramid4.account.ProfileEditViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNric = viewModel.getNric();

                viewModelNricJavaLangObjectNull = (viewModelNric) != (null);
                if (viewModelNricJavaLangObjectNull) {




                    viewModelNric.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from etPassport into viewModel.passport. The value returns through slot 6 and bit
     * 0x40.
     */
    private androidx.databinding.InverseBindingListener etPassportandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passport.getValue()
            //         is viewModel.passport.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassport);
            // localize variables for thread safety
            // viewModel.passport
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassport = null;
            // viewModel.passport != null
            boolean viewModelPassportJavaLangObjectNull = false;
            // viewModel
            com.norlelio.mall.pyramid4.account.ProfileEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassport = viewModel.getPassport();

                viewModelPassportJavaLangObjectNull = (viewModelPassport) != (null);
                if (viewModelPassportJavaLangObjectNull) {




                    viewModelPassport.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The view is named etPhoneNumber, but it writes into viewModel.phone, observed through slot 5
     * and bit 0x20.
     */
    private androidx.databinding.InverseBindingListener etPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhoneNumber);
            // localize variables for thread safety
            // viewModel
            com.norlelio.mall.pyramid4.account.ProfileEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back from etPreferredName into viewModel.preferredName. The value returns through slot
     * 2 and bit 0x4.
     */
    private androidx.databinding.InverseBindingListener etPreferredNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.preferredName.getValue()
            //         is viewModel.preferredName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPreferredName);
            // localize variables for thread safety
            // viewModel.preferredName != null
            boolean viewModelPreferredNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.preferredName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPreferredName = null;
            // viewModel
            com.norlelio.mall.pyramid4.account.ProfileEditViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPreferredName = viewModel.getPreferredName();

                viewModelPreferredNameJavaLangObjectNull = (viewModelPreferredName) != (null);
                if (viewModelPreferredNameJavaLangObjectNull) {




                    viewModelPreferredName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The view is named etState, but it writes into viewModel.cityState, observed through slot 8
     * and bit 0x100.
     */
    private androidx.databinding.InverseBindingListener etStateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cityState.getValue()
            //         is viewModel.cityState.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etState);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cityState != null
            boolean viewModelCityStateJavaLangObjectNull = false;
            // viewModel.cityState
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCityState = null;
            // viewModel
            com.norlelio.mall.pyramid4.account.ProfileEditViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCityState = viewModel.getCityState();

                viewModelCityStateJavaLangObjectNull = (viewModelCityState) != (null);
                if (viewModelCityStateJavaLangObjectNull) {




                    viewModelCityState.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Change bits, read and written only inside synchronized(this). Bits 0 to 10 stand for the
     * LiveData fields, bit 11 for the toolbar, bit 12 for the viewModel and bit 13 for
     * invalidateAll, as listed in the mapping at the end. It starts as all ones, and the
     * constructor's invalidateAll then replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are 14 slots: 0 for the root, 1 to 11 for the edit texts, 12 for the toolbar
        // binding and 13 for the scroll view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{12}, new int[]{com.norlelio.mall.pyramid4.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norlelio.mall.pyramid4.R.id.nsv_child, 13);
    }

    public FragmentProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-entry array. The private
        // constructor then hands out its entries by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 12 gives eleven LiveData observer slots plus one for the toolbar binding,
        // matching onFieldChange cases 0 to 11.
        super(bindingComponent, root, 12
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[13]
        );
        // These tags were only needed by mapBindings to find each view. Clearing them leaves each
        // view's tag unused.
        this.etBirthday.setTag(null);
        this.etEmail.setTag(null);
        this.etEthnicity.setTag(null);
        this.etGender.setTag(null);
        this.etHotelNo.setTag(null);
        this.etName.setTag(null);
        this.etNric.setTag(null);
        this.etPassport.setTag(null);
        this.etPhoneNumber.setTag(null);
        this.etPreferredName.setTag(null);
        this.etState.setTag(null);
        // Registers the toolbar as a child binding so that changes to it arrive here as local
        // field 11.
        setContainedBinding(this.iToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which lets a later lookup on that view return this
        // instance.
        setRootTag(root);
        // The first pass: invalidateAll sets bit 0x2000, which every read mask includes, so the
        // first executeBindings reads every field, registers all eleven observers and installs the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2000L;
        }
        iToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the generated id of the viewModel variable
        if (30 == variableId) {
            setViewModel((com.norlelio.mall.pyramid4.account.ProfileEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norlelio.mall.pyramid4.account.ProfileEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHotelNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelGender((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelPreferredName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 5:
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelPassport((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelRace((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelCityState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelNric((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11:
                return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 (the whole LiveData value) counts; other ids return false and leave the flags
     * untouched. Each of the following handlers follows this pattern with its own bit.
     */
    private boolean onChangeViewModelHotelNo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHotelNo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Gender is a read-only LiveData, so bit 0x2 only refreshes etGender; no watcher writes it
     * back.
     */
    private boolean onChangeViewModelGender(androidx.lifecycle.LiveData<java.lang.String> ViewModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPreferredName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPreferredName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 marks the Date value shown in etBirthday, which has no write-back path.
     */
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassport(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassport, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Race is a read-only LiveData. Bit 0x80 refreshes etEthnicity only.
     */
    private boolean onChangeViewModelRace(androidx.lifecycle.LiveData<java.lang.String> ViewModelRace, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCityState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCityState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNric(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNric, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 lies outside the 0x37ff read mask, so a toolbar change reads no viewModel field.
     * It only makes hasPendingBindings true until the next pass clears it, and that pass runs
     * executeBindingsOn for the toolbar.
     */
    private boolean onChangeIToolbar(com.norlelio.mall.pyramid4.databinding.ToolbarBinding IToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step. A change that lands during this pass
        // sets a fresh bit for a later pass instead of being wiped by the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGenderGetValue = null;
        java.lang.String viewModelHotelNoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHotelNo = null;
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGender = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPreferredName = null;
        java.lang.String viewModelNricGetValue = null;
        java.util.Date viewModelDateGetValue = null;
        java.lang.String viewModelPreferredNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRace = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCityState = null;
        androidx.lifecycle.MutableLiveData<java.util.Date> viewModelDate = null;
        java.lang.String viewModelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelCityStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelRaceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassport = null;
        java.lang.String viewModelPassportGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNric = null;
        com.norlelio.mall.pyramid4.account.ProfileEditViewModel viewModel = mViewModel;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;

        // 0x37ff covers bits 0 to 10, 12 and 13. A toolbar-only change (0x800) skips every read
        // and setText below.
        if ((dirtyFlags & 0x37ffL) != 0) {


            // 0x3001 is the hotelNo bit plus the viewModel and invalidateAll bits. For example,
            // dirtyFlags 0x8 (email changed) runs only the 0x3008 blocks, and the other locals
            // stay null without harm because their setText calls test the same masks.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hotelNo
                        viewModelHotelNo = viewModel.getHotelNo();
                    }
                // Slot 0 is re-pointed at whatever LiveData is current, even null, which drops the
                // observer on an old or missing LiveData. This is why a viewModel swap must pass
                // through here.
                updateLiveDataRegistration(0, viewModelHotelNo);


                // A null LiveData or null value leaves the local null, and setText then clears
                // etHotelNo.
                if (viewModelHotelNo != null) {
                    // read viewModel.hotelNo.getValue()
                    viewModelHotelNoGetValue = viewModelHotelNo.getValue();
                }
            }
            // Gender read: slot 1, bit 0x2.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gender
                        viewModelGender = viewModel.getGender();
                    }
                updateLiveDataRegistration(1, viewModelGender);


                if (viewModelGender != null) {
                    // read viewModel.gender.getValue()
                    viewModelGenderGetValue = viewModelGender.getValue();
                }
            }
            // Preferred name read: slot 2, bit 0x4.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preferredName
                        viewModelPreferredName = viewModel.getPreferredName();
                    }
                updateLiveDataRegistration(2, viewModelPreferredName);


                if (viewModelPreferredName != null) {
                    // read viewModel.preferredName.getValue()
                    viewModelPreferredNameGetValue = viewModelPreferredName.getValue();
                }
            }
            // Email read: slot 3, bit 0x8.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                updateLiveDataRegistration(3, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            // The birthday date read, slot 4 and bit 0x10; unlike the other fields it yields a
            // java.util.Date.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                updateLiveDataRegistration(4, viewModelDate);


                if (viewModelDate != null) {
                    // read viewModel.date.getValue()
                    viewModelDateGetValue = viewModelDate.getValue();
                }
            }
            // Phone read: slot 5, bit 0x20.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                updateLiveDataRegistration(5, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            // Passport read: slot 6, bit 0x40.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passport
                        viewModelPassport = viewModel.getPassport();
                    }
                updateLiveDataRegistration(6, viewModelPassport);


                if (viewModelPassport != null) {
                    // read viewModel.passport.getValue()
                    viewModelPassportGetValue = viewModelPassport.getValue();
                }
            }
            // Race read: slot 7, bit 0x80.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.race
                        viewModelRace = viewModel.getRace();
                    }
                updateLiveDataRegistration(7, viewModelRace);


                if (viewModelRace != null) {
                    // read viewModel.race.getValue()
                    viewModelRaceGetValue = viewModelRace.getValue();
                }
            }
            // City and state read: slot 8, bit 0x100.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityState
                        viewModelCityState = viewModel.getCityState();
                    }
                updateLiveDataRegistration(8, viewModelCityState);


                if (viewModelCityState != null) {
                    // read viewModel.cityState.getValue()
                    viewModelCityStateGetValue = viewModelCityState.getValue();
                }
            }
            // Name read: slot 9, bit 0x200.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                updateLiveDataRegistration(9, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
            // NRIC read: slot 10, bit 0x400.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nric
                        viewModelNric = viewModel.getNric();
                    }
                updateLiveDataRegistration(10, viewModelNric);


                if (viewModelNric != null) {
                    // read viewModel.nric.getValue()
                    viewModelNricGetValue = viewModelNric.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // The Date, possibly null, goes through the project's setDate adapter for etBirthday
            // rather than through TextViewBindingAdapter.
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setDate(this.etBirthday, viewModelDateGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelEmailGetValue);
        }
        // Watchers are attached only on the invalidateAll pass. The listener objects are fixed
        // fields that read mViewModel at call time, so a viewModel swap does not need new ones.
        if ((dirtyFlags & 0x2000L) != 0) {

            // The first three callback slots are null, so only the inverse listener fires on each
            // text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etHotelNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etHotelNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNric, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNricandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassport, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPassportandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPreferredName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPreferredNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etStateandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // etEthnicity shows viewModel.race.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEthnicity, viewModelRaceGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGender, viewModelGenderGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHotelNo, viewModelHotelNoGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNric, viewModelNricGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassport, viewModelPassportGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhoneNumber, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPreferredName, viewModelPreferredNameGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etState, viewModelCityStateGetValue);
        }
        // Runs the toolbar's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(iToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hotelNo
        flag 1 (0x2L): viewModel.gender
        flag 2 (0x4L): viewModel.preferredName
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.date
        flag 5 (0x20L): viewModel.phone
        flag 6 (0x40L): viewModel.passport
        flag 7 (0x80L): viewModel.race
        flag 8 (0x100L): viewModel.cityState
        flag 9 (0x200L): viewModel.name
        flag 10 (0x400L): viewModel.nric
        flag 11 (0x800L): iToolbar
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}
