/*
 * Binds a home video card to one LastWatch value. setLastWatch stores the value, sets bit 0x1 and
 * asks for a rebind, while invalidateAll sets bit 0x2. executeBindings reacts to either bit: it
 * reads the percentage if the value is non-null, then passes the percentage and the non-null test
 * to BindingAdapters for the progress bar. The image and title views are located but never written
 * here.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.R;
import com.dorbetor.elearning.util.binding.BindingAdapters;

public class ItemHomeVideoBindingImpl extends ItemHomeVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The image and title, slots 2 and 3, carry no bound value; slot 0 is the root card and
        // slot 1 the progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgVideo, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    @NonNull
    public final CardView mboundView0;
    /**
     * All bits are set at first; the constructor narrows this to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemHomeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
               (ImageView) bindings[2],
                (ProgressBar) bindings[1],
                (TextView) bindings[3]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the progress bar carried tags from mapBindings that need clearing.
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; both masks in executeBindings are 3, so this bit alone
            // triggers a rewrite.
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
        // Id 32 is the only id accepted, matching the id that setLastWatch notifies. A value of
        // another type throws ClassCastException.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorbetor.elearning.data.response.agent.LastWatch lastWatch = mLastWatch;
        java.lang.Double lastWatchPercentage = null;
        boolean lastWatchNonNull = false;

        // Example: after setLastWatch(null) the flags are 0x1, and 0x1 & 3 is nonzero.
        // lastWatchNonNull becomes false and the percentage stays null, so the adapters receive
        // null and false.
        if ((dirtyFlags & 3L) != 0) {
            // read lastWatch != null
            lastWatchNonNull = lastWatch != null;
            // getPercentage is read only for a non-null value, so a null LastWatch never throws
            // here.
            if(lastWatch != null){
                // read lastWatch.percentage
                lastWatchPercentage = lastWatch.getPercentage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both adapter calls sit under the same mask, so the bar's progress and its visibility
            // flag are passed in the same pass.
            BindingAdapters.setProgressBar(this.progressBar, lastWatchPercentage);
            BindingAdapters.visibleGone(this.progressBar, lastWatchNonNull);
        }
    }
}
