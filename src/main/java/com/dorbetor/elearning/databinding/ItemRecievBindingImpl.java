/*
 * Binds the received-message chat row: at construction it collects ten id-tagged views plus the
 * root FrameLayout into numbered slots and hands them to the base binding's fields. No data is
 * bound, so the dirty flag only records whether a rebind was asked for. The constructor's
 * invalidateAll sets it and schedules executeBindings, which just clears it, and
 * hasPendingBindings reports it in between.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorbetor.elearning.R;

/**
 * Binding with ids only and no expressions (slot order in the comment of item_reciev.xml).
 */
public class ItemRecievBindingImpl extends ItemRecievBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, so the ten
     * ids take slots 1 to 10 and the array needs 11 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clReceive, 1);
        sViewsWithIds.put(R.id.tvReceiveName, 2);
        sViewsWithIds.put(R.id.tvReceiveDate, 3);
        sViewsWithIds.put(R.id.lyReceiveText, 4);
        sViewsWithIds.put(R.id.tvReceiveText, 5);
        sViewsWithIds.put(R.id.lyReceivePhoto, 6);
        sViewsWithIds.put(R.id.ivReceivePhoto, 7);
        sViewsWithIds.put(R.id.lyReceiveVoice, 8);
        sViewsWithIds.put(R.id.ivReceiveVoice, 9);
        sViewsWithIds.put(R.id.tvDurationReceive, 10);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public ItemRecievBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemRecievBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: slot 7,
        // ivReceivePhoto, comes second, right after the ConstraintLayout from slot 1. The 0 means
        // no observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs executeBindings later rather than at once, so several invalidations before the next
        // frame cost a single pass.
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
        // Clears the flag under the same lock that invalidateAll uses, so hasPendingBindings turns
        // false only after a pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
