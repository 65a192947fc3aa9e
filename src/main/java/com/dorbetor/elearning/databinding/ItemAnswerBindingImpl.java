/*
 * Implements the answer item binding. The constructor locates the root layout, checkbox and click
 * view, then marks everything dirty so the first pass writes the answer. setAnswer stores the text
 * and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the object lock and copies the answer into the checkbox text when either bit is set. No
 * observable fields are tracked, so only setter calls trigger a rebind.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbetor.elearning.R;

public class ItemAnswerBindingImpl extends ItemAnswerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // vClick is found by its id and lands at bindings index 2; the checkbox carries a layout
        // tag and is found that way at index 1.
        sViewsWithIds.put(R.id.vClick, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 root layout, 1 checkbox, 2 click view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the lookup tag mapBindings used for the checkbox, leaving its tag free.
        this.cb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, leaving only 0x2, which the 0x3 mask in
                // executeBindings treats as a full refresh.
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
        // Only id 1 is accepted; any other id returns false and stores nothing.
        if (1 == variableId) {
            setAnswer((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnswer(@Nullable java.lang.String Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Clearing inside the lock means a setter that runs mid-bind sets a fresh bit and gets
            // its own later pass.
            mDirtyFlags = 0;
        }
        java.lang.String answer = mAnswer;

        // 0x3 means the answer changed (0x1) or a full invalidate occurred (0x2). Right after
        // construction the flags are 0x2, so even a null answer is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cb, answer);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): answer
        flag 1 (0x2L): null
    flag mapping end*/
}
