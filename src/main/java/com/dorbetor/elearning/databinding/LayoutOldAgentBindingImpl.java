/*
 * Binds the old-agent layout, a root RelativeLayout that holds rvOldAgent, with no variables and
 * no observed fields. invalidateAll sets bit 0x2 and schedules a pass. executeBindings clears the
 * flags and, when bit 0x1 or 0x2 is set, passes the root and an unboxed flag to
 * BindingAdapters.visibleGone.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetor.elearning.R;
import com.dorbetor.elearning.util.binding.BindingAdapters;

public class LayoutOldAgentBindingImpl extends LayoutOldAgentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rvOldAgent sits in slot 1 and the root in slot 0, two slots in all.
        sViewsWithIds.put(R.id.rvOldAgent, 1);
    }
    public final RelativeLayout mboundView0;

    public LayoutOldAgentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LayoutOldAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, covered by the 0x3 mask below.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings false until the next request.
            mDirtyFlags = 0;
        }
        // The local starts as null, and safeUnbox turns a null Boolean into false before it
        // reaches visibleGone.
        Boolean viewModelOldAgent = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOldAgent = false;

        if ((dirtyFlags & 0x3L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxViewModelOldAgent = ViewDataBinding.safeUnbox(viewModelOldAgent);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs only when the 0x3 mask matches, which includes the first pass after the
            // constructor's invalidateAll.
            BindingAdapters.visibleGone(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxViewModelOldAgent);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
