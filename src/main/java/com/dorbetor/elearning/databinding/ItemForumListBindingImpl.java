/*
 * Binds a forum list row by keeping three strings and pushing them into three TextViews; the
 * remaining views are only located and handed to the parent class. The constructor finds every
 * view through mapBindings, registers itself on the root view and marks everything dirty. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and rewrites only the views whose bit, or the
 * full-refresh bit 0x20, is set.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;

public class ItemForumListBindingImpl extends ItemForumListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id that carries no bound value to its slot in the bindings array. Slots 4
        // to 15 come from this table, and slots 0 to 3 hold the root and the three text views that
        // receive values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvForumProfile, 4);
        sViewsWithIds.put(R.id.ivForumProfile, 5);
        sViewsWithIds.put(R.id.cvForumPhoto, 6);
        sViewsWithIds.put(R.id.ivForumPhoto, 7);
        sViewsWithIds.put(R.id.vwRuler, 8);
        sViewsWithIds.put(R.id.ivDorbeTorProfile, 9);
        sViewsWithIds.put(R.id.tvTitleDorbeTor, 10);
        sViewsWithIds.put(R.id.ivCountView, 11);
        sViewsWithIds.put(R.id.tvCountView, 12);
        sViewsWithIds.put(R.id.ivCountComment, 13);
        sViewsWithIds.put(R.id.tvCountComment, 14);
        sViewsWithIds.put(R.id.ivDelete, 15);
    }

    public ItemForumListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root into an array of 16 slots, one for each index
        // used below; sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemForumListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, which is why onFieldChange has nothing
        // to react to. Each cast takes the slot given by the table above, for example slot 6 for
        // R.id.cvForumPhoto.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            );
        // Clears the tags on the root and the three text views that mapBindings used to find them.
        this.clForum.setTag(null);
        this.tvDateForum.setTag(null);
        this.tvForumName.setTag(null);
        this.tvTextForum.setTag(null);
        // Lets this binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Starts with a full refresh, so the first executeBindings writes all three texts even if
        // no setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by the
                // full-refresh bit 0x20, which every mask in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it comes from a setter or from invalidateAll, counts as a
            // pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id and casts the value to String, so a non-String value for a
        // matched id throws ClassCastException. An unknown id leaves variableSet false, which
        // tells the caller this layout has no such variable.
        if (34 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.date == variableId) {
            setDate((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setComment((java.lang.String) variable);
        }
        else if (53 == variableId) {
            setViewer((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@Nullable java.lang.String Name) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees bit
        // 0x1 also sees the new name.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setDate(@Nullable java.lang.String Date) {
        this.mDate = Date;
        synchronized(this) {
            // Bit 0x4 marks the date; executeBindings tests it with mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x10 marks the text; mask 0x30 in executeBindings pairs it with the full-refresh
            // bit.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setComment(@Nullable java.lang.String Comment) {
        // not used, ignore
    }
    public void setViewer(@Nullable java.lang.String Viewer) {
        // not used, ignore
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter that runs during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String date = mDate;
        java.lang.String text = mText;
        // Example: after setDate alone the flags are 0x4, and 0x4 & 0x24 is nonzero, so only the
        // date view is written. After invalidateAll the flags are 0x20, and all three checks pass.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvDateForum, date);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.tvForumName, name);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.tvTextForum, text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
