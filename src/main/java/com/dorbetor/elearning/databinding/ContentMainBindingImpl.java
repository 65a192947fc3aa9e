/*
 * Binds the main content layout, which has a ConstraintLayout root and a fragment container but no
 * variables or expressions, so its binding cycle only moves a single full-rebind flag. The static
 * table puts the container in slot 1, and the superclass is handed that view without storing it.
 * invalidateAll sets bit 0 and executeBindings clears it. That is enough for hasPendingBindings to
 * report state and for AppBarMainBindingImpl to flush it through executeBindingsOn.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

public class ContentMainBindingImpl extends ContentMainBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorbetor.elearning.R.id.nav_host_container, 1);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the fragment container at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0 set so the first pass clears it and hasPendingBindings then reports
        // false.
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
            // With no variables declared, nothing is stored whatever the id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are tracked, so no change notification can mark this binding dirty.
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
