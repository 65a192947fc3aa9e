/*
 * Binds the exam screen layout, which holds only its root RelativeLayout and no variables or
 * observed data. invalidateAll sets the single dirty bit and schedules a pass. executeBindings
 * just clears that bit, so hasPendingBindings is true from an invalidateAll until the next pass.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import com.dorbetor.elearning.R;

public class ExamFragmentBindingImpl extends ExamFragmentBinding {

    // views
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1;

    public ExamFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One binding slot, no included layouts and no id map, so only the root is looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ExamFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after lookup; the binding itself is stored under the
        // dataBinding key on the next line.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
