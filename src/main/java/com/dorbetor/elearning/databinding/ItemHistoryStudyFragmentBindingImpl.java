/*
 * Binds a study-history row that holds no variables. After each full refresh, executeBindings
 * writes null into both text views, which leaves them empty. The constructor maps four views,
 * clears the tags on the bound ones, registers itself on the root and calls invalidateAll, whose
 * bit 0x4 is the only bit that any code here sets.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.R;

public class ItemHistoryStudyFragmentBindingImpl extends ItemHistoryStudyFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the image view, in slot 3, has no bound value; slots 0 to 2 hold the root and the
        // two text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHisVideo, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHistoryStudyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHistoryStudyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.ivHisStuTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHisVideoDate.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 satisfies both masks in executeBindings (0x6 and 0x5), so one invalidation
            // clears both texts.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed in one locked step, so a concurrent invalidateAll is
            // not lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: the flags are 0x4 after construction, and 0x4 & 0x6 is 0x4, so the title
            // view gets null text.
            TextViewBindingAdapter.setText(this.ivHisStuTitle, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // In the same pass 0x4 & 0x5 is 0x4, so the date view is cleared too.
            TextViewBindingAdapter.setText(this.tvHisVideoDate, (java.lang.String) null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
