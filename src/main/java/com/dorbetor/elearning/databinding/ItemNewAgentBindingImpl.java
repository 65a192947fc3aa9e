/*
 * Binds an agent card to one LastWatch value. setLastWatch stores the value under bit 0x1, and
 * invalidateAll marks a full refresh with bit 0x2. On either bit, executeBindings reads the
 * percentage from a non-null value and hands it, together with the non-null test, to
 * BindingAdapters for the progress bar. The logo and name views are only located and passed to the
 * parent.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.R;
import com.dorbetor.elearning.util.binding.BindingAdapters;

public class ItemNewAgentBindingImpl  extends ItemNewAgentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The logo and name, slots 2 and 3, have no bound value; slot 0 is the root card and slot
        // 1 the progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 2);
        sViewsWithIds.put(R.id.tvName, 3);
    }

    @NonNull
    public final CardView mboundView0;
    /**
     * Starts with all bits set, then becomes 0x2 through invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ItemNewAgentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNewAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // The progress bar is the only bound child, so it is the only child whose mapBindings tag
        // is cleared.
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 0x2 is enough for a full rewrite, because both checks in
            // executeBindings use mask 3.
            mDirtyFlags = 0x2L;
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
        // Accepts only id 32, the same id that setLastWatch notifies; any other id returns false,
        // and a non-LastWatch value throws ClassCastException.
        if (32 == variableId) {
            setLastWatch((com.dorbetor.elearning.data.response.agent.LastWatch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLastWatch(@Nullable com.dorbetor.elearning.data.response.agent.LastWatch LastWatch) {
        this.mLastWatch = LastWatch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock keeps a setLastWatch made during this pass
            // from being cleared before it is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorbetor.elearning.data.response.agent.LastWatch lastWatch = mLastWatch;
        java.lang.Double lastWatchPercentage = null;
        boolean lastWatchNonNull = false;

        // Example: a fresh binding has flags 0x2, and 0x2 & 3 is nonzero, so a null mLastWatch
        // gives lastWatchNonNull false and a null percentage.
        if ((dirtyFlags & 3L) != 0) {
            // read lastWatch != null
            lastWatchNonNull = lastWatch != null;
            // The null check keeps getPercentage from being called on a missing value.
            if(lastWatch != null){
                // read lastWatch.percentage
                lastWatchPercentage = lastWatch.getPercentage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both adapter calls are gated by the same mask, so progress and visibility are always
            // passed together.
            BindingAdapters.setProgressBar(this.progressBar, lastWatchPercentage);
            BindingAdapters.visibleGone(this.progressBar, lastWatchNonNull);
        }
    }
}
