/*
 * Binds a comment row whose only dynamic value is the Boolean isText, which drives the visibility
 * of the description text through BindingAdapters.visibleGone. The other five views are only
 * looked up by id and handed to the superclass. setIsText stores the value, sets dirty bit 0 and
 * schedules a rebind. executeBindings takes and clears the flags under the lock, then applies the
 * visibility when bit 0 or the full-rebind bit 2 is set.
 */
package com.dorbetor.elearning.databinding;

import android.view.View;

import com.dorbetor.elearning.BR;

public class CommentItemBindingImpl extends CommentItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are found by id. The description view in slot 1 has no entry here because
        // it carries a binding expression and is located through its layout tag, which the
        // constructor then clears.
        sViewsWithIds.put(com.dorbetor.elearning.R.id.ivUserReplyProfile, 2);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.tvNameUserReply, 3);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.ivDelete, 4);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.tvDateUserReply, 5);
        sViewsWithIds.put(com.dorbetor.elearning.R.id.ivUserReplyThumbnail, 6);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserReplyDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the full-rebind bit. It falls inside the 0x5 mask in
                // executeBindings, so a full rebind reapplies the description visibility.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (BR.isText == variableId) {
            setIsText((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsText(Boolean IsText) {
        // The field is written before the flag is set, so a rebind triggered by the flag reads the
        // new value.
        this.mIsText = IsText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isText);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter running afterwards sets its
            // bit again, so its value is picked up by the next pass and is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isText = mIsText;
        boolean androidDatabindingViewDataBindingSafeUnboxIsText = false;

        // 0x5 covers bits 0 and 2. For example, right after construction the flags are 0x4, and
        // 0x4 & 0x5 = 4 is nonzero, so the visibility is applied. After only setIsText(true) the
        // flags are 0x1, which also matches.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null isText into false, so visibleGone always receives a primitive
            // value.
            androidDatabindingViewDataBindingSafeUnboxIsText = androidx.databinding.ViewDataBinding.safeUnbox(isText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.dorbetor.elearning.util.binding.BindingAdapters.visibleGone(this.tvUserReplyDescription, androidDatabindingViewDataBindingSafeUnboxIsText);
        }
    }
    // bit 0: isText changed, bit 2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
