/*
 * Binds an InboxDetailsViewModel to the inbox details screen: its content LiveData feeds the
 * image, title and message views, and its date LiveData feeds a date TextView. Setting the view
 * model, invalidating, or a change in either LiveData or the included toolbar sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock, rereads only the branches whose bits are set, re-registers the LiveData observers
 * and pushes values into the views, ending with the toolbar's bindings. Bits: 0x1 content, 0x2
 * date, 0x4 toolbar, 0x8 view model, 0x10 full invalidation.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public class FragmentInboxDetailsBindingImpl extends FragmentInboxDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine binding slots in total; the toolbar layout is included inside the ConstraintLayout at
    // slot 1 and its binding lands in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {6},
            new int[] {R.layout.toolbar});
    // Views found only by id: ll_child goes to slot 7 and btn_participate to slot 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_child, 7);
    sViewsWithIds.put(R.id.btn_participate, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView1;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;

  // Notifies to invalidate the view data and re-bind when dirty
  private long mDirtyFlags = -1L;

  public FragmentInboxDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentInboxDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 matches the three slots handled in onFieldChange: content, date
    // and toolbar.
    super(bindingComponent, root, 3
      , (com.norlelio.mall.pyramid4.tools.LoadingButton) bindings[8]
      , (com.norlelio.mall.pyramid4.databinding.ToolbarBinding) bindings[6]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.LinearLayout) bindings[7]
      , (androidx.core.widget.NestedScrollView) bindings[0]
      );
    // Each bound view's tag is cleared once mapBindings has used it to find the view.
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.ivImage.setTag(null);
    this.svParent.setTag(null);
    setContainedBinding(this.iToolbar);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwriting with 0x10 alone is enough, since 0x10 is part of every mask executeBindings
        // tests (0x1b, 0x19, 0x1a).
        mDirtyFlags = 0x10L;
    }
    // The included toolbar keeps its own dirty state, so it is invalidated separately.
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
    // Pending work in the toolbar counts as pending here because executeBindings runs it.
    if (iToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 30 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (30 == variableId) {
      setViewModel((com.norlelio.mall.pyramid4.inbox.InboxDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.norlelio.mall.pyramid4.inbox.InboxDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in both the content mask 0x19 and the date mask 0x1a, so a new view model refreshes
      // every view it feeds.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the toolbar's LiveData observers follow the same lifecycle.
    iToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0 content,
    // 1 date), with 2 the toolbar; unknown slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContent((androidx.lifecycle.LiveData<com.clevertap.android.sdk.inbox.CTInboxMessageContent>) object, fieldId);
      case 1 :
        return onChangeViewModelDate((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
      case 2 :
        return onChangeIToolbar((com.norlelio.mall.pyramid4.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContent(androidx.lifecycle.LiveData<com.clevertap.android.sdk.inbox.CTInboxMessageContent> ViewModelContent, int fieldId) {
    // Only fieldId 0 marks the slot dirty; any other field id is ignored and reported as no
    // change.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDate(androidx.lifecycle.LiveData<java.lang.Long> ViewModelDate, int fieldId) {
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
    // Snapshotting and clearing under the lock means a change arriving while views are being set
    // raises fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelContentMedia = null;
    com.clevertap.android.sdk.inbox.CTInboxMessageContent viewModelContentValue = null;
    com.norlelio.mall.pyramid4.inbox.InboxDetailsViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Long> viewModelDate = null;
    java.lang.String viewModelContentMessage = null;
    java.lang.Long viewModelDateValue = null;
    java.lang.String viewModelContentTitle = null;
    androidx.lifecycle.LiveData<com.clevertap.android.sdk.inbox.CTInboxMessageContent> viewModelContent = null;

    // 0x1b is the union of the content and date masks, so all reads are skipped when only the
    // toolbar bit 0x4 is set.
    if ((dirtyFlags & 0x1bL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.getContent();
                        }
                        // Registering slot 0 with the current LiveData moves the observer when the
                        // view model, and so its LiveData, changes; a null LiveData leaves the
                        // slot unobserved.
                        updateLiveDataRegistration(0, viewModelContent);


                        if (viewModelContent != null) {
                            // read viewModel.content.value
                            viewModelContentValue = viewModelContent.getValue();
                        }


                        // With a null view model or an empty LiveData the three strings stay null
                        // and are still pushed to the views below.
                        if (viewModelContentValue != null) {
                            // read viewModel.content.value.media
                            viewModelContentMedia = viewModelContentValue.getMedia();
                            // read viewModel.content.value.message
                            viewModelContentMessage = viewModelContentValue.getMessage();
                            // read viewModel.content.value.title
                            viewModelContentTitle = viewModelContentValue.getTitle();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.date
                            viewModelDate = viewModel.getDate();
                        }
                        updateLiveDataRegistration(1, viewModelDate);


                        if (viewModelDate != null) {
                            // read viewModel.date.value
                            viewModelDateValue = viewModelDate.getValue();
                        }
                }
    }
    // Example: the content LiveData emits, setting 0x1; 0x1 & 0x19 is nonzero but 0x1 & 0x1a is
    // zero, so the image, title and message update while the date view is left as is.
    if ((dirtyFlags & 0x19L) != 0) {

        com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadImage(this.ivImage, viewModelContentMedia);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelContentTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelContentMessage);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // Receives null when the view model or its date value is absent.
        com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setDate(this.mboundView3, viewModelDateValue);
    }
    // Runs the toolbar's pending bindings within this pass, after this layout's own views.
    executeBindingsOn(iToolbar);
  }
}
