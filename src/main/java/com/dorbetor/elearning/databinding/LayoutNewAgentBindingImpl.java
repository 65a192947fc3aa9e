/*
 * Binds a layout whose root RelativeLayout includes a loading_state layout and holds a
 * RecyclerView. The included LoadingStateBinding is handled as a child: invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach it, and executeBindings ends by running its
 * bindings. One observed LiveData slot, local field 0, feeds onFieldChange, which sets bit 0x1.
 * Bit 0x8 is the full-refresh bit set by invalidateAll.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;

public class LayoutNewAgentBindingImpl extends LayoutNewAgentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots; the include sits under the root (slot 0) and is placed in slot 1 with
        // layout loading_state.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvNewAgent, 2);
    }
    /**
     * Binding of the included loading_state layout, from slot 1.
     */
    public final LoadingStateBinding mboundView0;
    /**
     * Root RelativeLayout, from slot 0.
     */
    public final RelativeLayout mboundView01;

    public LayoutNewAgentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutNewAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local fields, the single LiveData slot that onFieldChange handles
        // as id 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        // Links the include to this binding, so the include's rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Also invalidates the child, so a full refresh rebinds the included views.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the include's LiveData observers follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; every other id returns false.
                return onChangeLiveData((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(LiveData<?> liveData, int fieldId) {
        // field id 0 marks a change of the whole observed value
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x1 records that the LiveData in slot 0 changed; returning true
                        // makes the framework schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xa is full refresh (0x8) or bit 0x2; either one sets the include's callback to null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setCallback(null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 is full refresh or a LiveData change (0x1); either one sets the include's
            // resource to null.
            this.mboundView0.setResource(null);
        }
        // Runs the child's pending bindings now, after the values above have been handed to it.
        executeBindingsOn(mboundView0);
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
