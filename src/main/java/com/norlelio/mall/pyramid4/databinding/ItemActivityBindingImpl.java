/*
 * Binds one Activity model onto a card layout holding an image, a size container, a date and two
 * text views. The constructor maps those views into fields and marks everything dirty.
 * setActivity, or setVariable with id 2, stores the model, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. When executeBindings later runs, it takes and clears
 * the bits under the lock and reads title, text, image and start/end dates from the model, all
 * null when there is no model. It then writes them into the views through the image, date and text
 * helpers.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;

public class ItemActivityBindingImpl extends ItemActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array; slot 0 is the root card, so the
        // named views take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.ll_size, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_description, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    public ItemActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array using sViewsWithIds; the
        // private constructor then casts each slot into the matching parent field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag the layout put on the root card, then setRootTag stores this binding on
        // the root view.
        this.cvParent.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views are written even if no Activity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x2 alone still falls inside the 0x3 mask,
                // so the next executeBindings rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any nonzero bit means a bind is
        // still owed.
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
        // Only this one variable id is handled; any other id returns false so the caller knows the
        // value was not taken, and a non-Activity value fails the cast.
        if (2 == variableId) {
            setActivity((com.norlelio.mall.pyramid4.models.Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.norlelio.mall.pyramid4.models.Activity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps any 0x2 already pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind; only the
        // setter and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setter running during this bind sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlelio.mall.pyramid4.models.Activity activity = mActivity;
        java.lang.String activityTitle = null;
        java.lang.String activityText = null;
        java.lang.String activityImage = null;
        java.util.Date activityStartAt = null;
        java.util.Date activityEndAt = null;

        // Either bit opens this block; for example flags 0x2 & 0x3 = 0x2, which is nonzero, so the
        // first bind runs with no model set.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every local stays null, and the views below still receive
                // those nulls rather than being skipped.
                if (activity != null) {
                    activityTitle = activity.getTitle();
                    activityText = activity.getText();
                    activityImage = activity.getImage();
                    activityStartAt = activity.getStartAt();
                    activityEndAt = activity.getEndAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.loadFitImage(this.ivImage, activityImage);
            com.norlelio.mall.pyramid4.utils.BindingUtilsKt.setStartEndDate(this.tvDate, activityStartAt, activityEndAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, activityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, activityTitle);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
