/*
 * Binds the sender chat row: the constructor collects the root FrameLayout and ten id-tagged views
 * into slots and passes the ten to the base fields. Nothing is bound, so mDirtyFlags only records
 * a requested rebind. The constructor's invalidateAll sets it and schedules executeBindings, which
 * clears it, and hasPendingBindings is true only between the two.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorbetor.elearning.R;

/**
 * Binding with ids only and no expressions (slot order in the comment of item_sender.xml).
 */
public class ItemSenderBindingImpl extends ItemSenderBinding {

    /**
     * Slot 0 is the root, so the ten ids fill slots 1 to 10 and mapBindings is asked for 11.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clSender, 1);
        sViewsWithIds.put(R.id.ivSenderName, 2);
        sViewsWithIds.put(R.id.tvSenderDate, 3);
        sViewsWithIds.put(R.id.lySenderText, 4);
        sViewsWithIds.put(R.id.tvSenderText, 5);
        sViewsWithIds.put(R.id.lySenderPhoto, 6);
        sViewsWithIds.put(R.id.ivSenderPhoto, 7);
        sViewsWithIds.put(R.id.lySenderVoice, 8);
        sViewsWithIds.put(R.id.ivSenderVoice, 9);
        sViewsWithIds.put(R.id.tvSenderDuration, 10);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public ItemSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slots: slot 2, the TextView
        // ivSenderName, comes second, and tvSenderDate (slot 3) and tvSenderDuration (slot 10)
        // come before tvSenderText (slot 5).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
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
        // Any variable id is reported as set, even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the lock is the whole pass; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
