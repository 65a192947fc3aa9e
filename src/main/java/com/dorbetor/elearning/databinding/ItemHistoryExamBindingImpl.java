/*
 * Binds an exam-history row. Six setters store the score, progress, date, title, time and average,
 * and each one sets its own bit in mDirtyFlags (0x1 through 0x20) and requests a rebind.
 * executeBindings swaps out the flags under the lock and writes only the views whose bit, or the
 * full-refresh bit 0x40 set by invalidateAll, is present. Five values go to TextViews through
 * TextViewBindingAdapter. The progress value goes to the ProgressBar in slot 3, after a null is
 * turned into 0. setVariable lets callers reach the same setters by numeric variable id.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;

public class ItemHistoryExamBindingImpl extends ItemHistoryExamBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Lists only the four views without bound values, in slots 7 to 10. Slots 0 to 6 hold the
        // root, the five text views and the progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHisExam, 7);
        sViewsWithIds.put(R.id.ivHisExamScore, 8);
        sViewsWithIds.put(R.id.ivHisExamTime, 9);
        sViewsWithIds.put(R.id.vwHisExamTime, 10);
    }

    /**
     * The root view and the progress bar are held here because the parent class keeps no field for
     * them.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar mboundView3;

    /**
     * Every bit is set at first; invalidateAll in the constructor narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;

    public ItemHistoryExamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 11 slots, indexes 0 to 10, matching the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemHistoryExamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matters: slot 1 is the date, 2 the title, 4 the score, 5 the time and 6
        // the average, matching the views that executeBindings writes.
        super(bindingComponent, root, 0, (ImageView) bindings[7],
                (ImageView) bindings[8], (ImageView) bindings[9],
                (TextView) bindings[6], (TextView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[2], (View) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags on the seven bound views removes the markers that mapBindings used to
        // find them.
        this.mboundView0.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.tvHisExamAverage.setTag(null);
        this.tvHisExamDate.setTag(null);
        this.tvHisExamScore.setTag(null);
        this.tvHisExamTime.setTag(null);
        this.tvHisExamTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x40, which appears in every mask of executeBindings,
            // so the next pass rewrites all six views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns inside the lock, so the read of the 64-bit flag field cannot be torn and
            // sees the latest setter's bit.
            return mDirtyFlags != 0;
        }
    }

    public void setScore(@Nullable String Score) {
        this.mScore = Score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Score uses bit 0x1, which executeBindings checks with mask 0x41.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setProgress(@Nullable Integer Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Progress uses bit 0x2, which is checked twice with 0x42: once to unbox the value and
        // once to push it into the bar.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setAverage(@Nullable String Average) {
        this.mAverage = Average;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id by number or by BR constant and casts the value to the setter's type.
        // Progress expects an Integer, so any other type for id 38 throws ClassCastException.
        // Unmatched ids return false.
        if (2 == variableId) {
            setAverage((String) variable);
        }
        else if (BR.date == variableId) {
            setDate((String) variable);
        }
        else if (38 == variableId) {
            setProgress((Integer) variable);
        }
        else if (44 == variableId) {
            setScore((String) variable);
        }
        else if (50 == variableId) {
            setTime((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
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
        synchronized (this) {
            // Taking and clearing the flags together means a setter called during this pass queues
            // another pass rather than having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String score = mScore;
        Integer progress = mProgress;
        String date = mDate;
        String title = mTitle;
        String time = mTime;
        String average = mAverage;

        // Progress bar
        int progressSafeUnbox = 0;
        // safeUnbox returns 0 for a null Integer, so setProgress(null) leaves the bar at 0 instead
        // of throwing. The local stays 0 when both 0x2 and 0x40 are clear, but in that case the
        // bar is not touched.
        if ((dirtyFlags & 0x42L) != 0) {
            progressSafeUnbox = ViewDataBinding.safeUnbox(progress);
        }
        // average
        if ((dirtyFlags & 0x60L) != 0) {
            // Example: after setAverage and setTime the flags are 0x30. Both 0x30 & 0x60 and 0x30
            // & 0x50 are nonzero, so only the average and time views change.
            TextViewBindingAdapter.setText(this.tvHisExamAverage, average);
        }
        // date
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.tvHisExamDate, date);
        }
        // score
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.tvHisExamScore, score);
        }
        // time
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.tvHisExamTime, time);
        }
        // title
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.tvHisExamTitle, title);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Runs after the text updates but uses the value unboxed at the top of the pass.
            this.mboundView3.setProgress(progressSafeUnbox);
        }
    }
}
