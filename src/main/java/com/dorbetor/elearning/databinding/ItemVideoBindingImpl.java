/*
 * Binds a video list item's title and two nullable visibility flags to its views. Each setter
 * stores its value, sets its own bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings then takes and clears the flags and updates only the views whose bits are set:
 * 0x2 for the delete icon, 0x4 for the favorite icon and 0x8 for the title. Bit 0x10, set by
 * invalidateAll, is part of every mask, so it forces all three views to update. setVariable sends
 * a variable id to the matching setter, for callers that set values by id.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;

public class ItemVideoBindingImpl extends ItemVideoBinding  {

    /**
     * Maps layout view ids to their slots in the array that mapBindings fills; no expression
     * updates the views in slots 4 and 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVideoImage, 4);
        sViewsWithIds.put(R.id.pbProgressDown, 5);
    }
    /**
     * Root CardView, taken from slot 0.
     */
    public final CardView mboundView0;

    public ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns a six-slot array in which each
        // found view sits at its slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        // Bound views have their tags reset to null once mapBindings has found them.
        this.ivFavorite.setTag(null);
        this.ivVideoDelete.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVideoTitle.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; because every mask in executeBindings includes it,
                // all three views are set on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has taken and cleared every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVisibleDelete(Boolean VisibleDelete) {
        this.mVisibleDelete = VisibleDelete;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies id 55, the same number setVariable checks before calling this setter.
        notifyPropertyChanged(55);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setVisibleFav(Boolean VisibleFav) {
        this.mVisibleFav = VisibleFav;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // value was not taken.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (55 == variableId) {
            setVisibleDelete((Boolean) variable);
        }
        else if (56 == variableId) {
            setVisibleFav((Boolean) variable);
        }
        else {
            variableSet = false;
        }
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
            // The copy and the clear happen under the lock, so a setter that runs during the pass
            // sets a fresh bit for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visibleDelete = mVisibleDelete;
        Boolean visibleFav = mVisibleFav;
        String title = mTitle;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisibleDelete = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisibleFav = false;

        // 0x12 is the delete bit (0x2) or full refresh (0x10); safeUnbox turns a null Boolean into
        // false, so a null flag hides the icon.
        if ((dirtyFlags & 0x12L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(visibleDelete)
            androidxDatabindingViewDataBindingSafeUnboxVisibleDelete = ViewDataBinding.safeUnbox(visibleDelete);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(visibleFav)
            androidxDatabindingViewDataBindingSafeUnboxVisibleFav = ViewDataBinding.safeUnbox(visibleFav);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: setVisibleFav(true) leaves only 0x4; 0x4 & 0x14 is nonzero, so ivFavorite
            // becomes VISIBLE, while the delete icon and the title, whose masks miss 0x4, are left
            // as they were.
            this.ivFavorite.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxVisibleFav) ? (View.VISIBLE) : (View.GONE)));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.ivVideoDelete.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxVisibleDelete) ? (View.VISIBLE) : (View.GONE)));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 is the title bit (0x8) or full refresh; the title, null included, goes straight
            // to the TextView setText adapter.
            TextViewBindingAdapter.setText(this.tvVideoTitle, title);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10 before any
     * pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
