/*
 * Binds the app bar layout, whose LinearLayout root holds an app bar, a toolbar and an included
 * content_main layout, and hands all real binding work to the included binding. The static tables
 * tell mapBindings where each view lands in the bindings array. The constructor casts those slots
 * into the superclass fields, registers the included binding and marks everything dirty. Dirty
 * state lives in mDirtyFlags and is guarded by the object lock. invalidateAll and
 * hasPendingBindings also reach into the included binding, and executeBindings clears the flags
 * and then runs the included binding's pending work. The layout declares no variables.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import com.dorbetor.elearning.BR;

public class AppBarMainBindingImpl extends AppBarMainBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots. Slot 0, the root, includes content_main, and that
        // layout's binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"content_main"},
            new int[] {1},
            new int[] {com.dorbetor.elearning.R.layout.content_main});
        // appbar goes to slot 2 and toolbar to slot 3, matching the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorbetor.elearning.R.id.appbar, 2);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.toolbar, 3);
    }
    public final android.widget.LinearLayout mboundView0;

    public AppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns a four-element array indexed by the
        // slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included content binding is tracked as local
        // field 0, which onFieldChange routes to onChangeInclContent.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.dorbetor.elearning.databinding.ContentMainBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering inclContent as a contained binding is how its changes reach onFieldChange as
        // field 0.
        setContainedBinding(this.inclContent);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings runs even though no value has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any single-field bit with bit 1, since a full rebind
                // covers them. The included binding is then invalidated too, so both layouts
                // rebind together.
                mDirtyFlags = 0x2L;
        }
        inclContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller that checks or
        // flushes this binding also reaches content_main.
        if (inclContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData in the included layout is observed with the same
        // lifecycle.
        inclContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclContent((com.dorbetor.elearning.databinding.ContentMainBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks bit 0. Any other field id returns false and leaves the flags as
     * they were.
     */
    private boolean onChangeInclContent(com.dorbetor.elearning.databinding.ContentMainBinding InclContent, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before this call, so a change reported while the included binding
        // executes sets fresh bits instead of being wiped.
        executeBindingsOn(inclContent);
    }
    // bit 0: included content changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
