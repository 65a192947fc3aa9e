/*
 * Binds a layout with no variables: it only finds a CardView root and three child views by id and
 * exposes the children through the base class. executeBindings clears the dirty bits and writes
 * nothing, so the views keep what the layout or other code gives them.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorbetor.elearning.R;

public class ItemOfflineCategoryBindingImpl extends ItemOfflineCategoryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each child is found by id into slots 1 to 3; the constructor reorders them to the base
        // order of image, container and title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgVideoOffline, 1);
        sViewsWithIds.put(R.id.tvTitleOffline, 2);
        sViewsWithIds.put(R.id.rlDeleteVideo, 3);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public ItemOfflineCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes, and four slots: the root in slot 0 plus the three children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemOfflineCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing in this layout is bound to data.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag; it keeps hasPendingBindings true until the next pass clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Mark Data
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
