/*
 * Binds a layout that has only a ConstraintLayout root and nothing to compute. mapBindings is
 * given one slot and no include or id tables, so the array holds just the root. The binding cycle
 * only moves a single bit: invalidateAll sets bit 0 and executeBindings clears it. setVariable
 * stores nothing, and onFieldChange never marks anything dirty because no fields are tracked.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

public class DialogConfirmBindingImpl extends DialogConfirmBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, for the root view only. There are no includes or id-mapped views, hence the
        // two nulls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private DialogConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
