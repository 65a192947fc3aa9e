/*
 * Shows a no-data message in tvNotFound, taking it from mDescription or, when that is null, from
 * the no_data_message string resource. setDescription stores the text, sets bit 0x1 and asks for a
 * rebind, and invalidateAll sets bit 0x2. executeBindings clears the flags and, when either bit is
 * set, picks the text and writes it. setVariable maps BR.description to setDescription, so an
 * including layout can pass the value by id.
 */
package com.dorbetor.elearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorbetor.elearning.BR;
import com.dorbetor.elearning.R;

public class LayoutNoDataBindingImpl extends LayoutNoDataBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imgNoData sits in slot 2; tvNotFound is slot 1 and the root is slot 0, three slots in
        // all.
        sViewsWithIds.put(R.id.imgNoData, 2);
    }
    public final LinearLayout mboundView0;

    public LayoutNoDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LayoutNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Root LinearLayout, from slot 0.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNotFound.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind, so the text is set even if setDescription is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, covered by the 0x3 mask in executeBindings.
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
        // Any other id returns false.
        if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Bit 0x1 marks a new description for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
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
            // Taking and clearing under the lock keeps a setter call made during the pass for the
            // next one.
            mDirtyFlags = 0;
        }
        String description = mDescription;
        String descriptionTvNotFoundAndroidStringNoDataMessageJavaLangObjectNull = null;
        boolean descriptionNull = false;

        // 0x3 is a new description or a full refresh. Example: setDescription(null) writes the
        // no_data_message string read from tvNotFound's resources, and setDescription("No videos")
        // writes "No videos" as given.
        if ((dirtyFlags & 0x3L) != 0) {
            // read description == null
            descriptionNull = (description) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(descriptionNull) {
                        // 0x8 and 0x4 record which branch was taken; they live only in this local
                        // copy of the flags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read description == null ? @string/no_data_message : description
            descriptionTvNotFoundAndroidStringNoDataMessageJavaLangObjectNull = (descriptionNull) ? (tvNotFound.getResources().getString(R.string.no_data_message)) : (description);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes through the TextView setText adapter only when one of the 0x3 bits was set.
            TextViewBindingAdapter.setText(this.tvNotFound, descriptionTvNotFoundAndroidStringNoDataMessageJavaLangObjectNull);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
