/*
 * Binds four nullable strings to a dialog layout with a title, a message and two buttons. Each
 * setter stores its value, sets its own bit in mDirtyFlags and schedules a rebind. executeBindings
 * later snapshots and clears those bits and updates only the views whose bits were set.
 * invalidateAll sets a single bit that is part of every view's mask, so the first pass after
 * construction updates all four views.
 */
package com.dorbetor.elearning.databinding

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.dorbetor.elearning.BR
import com.dorbetor.elearning.R
import com.dorbetor.elearning.util.binding.BindingAdapters

class DialogPositiveNegativeBindingImpl : DialogPositiveNegativeBinding  {

    /**
     * Pending-change bits: 0x1 negative text, 0x2 message, 0x4 title, 0x8 positive text, 0x10
     * everything. The setters and executeBindings touch it only inside synchronized(this).
     */
    var mDirtyFlags: Long 

    /**
     * Maps the five tagged views under root into slots 0 to 4, with no included layouts and no
     * extra ids, and hands the array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null))
 
    /**
     * The 0 is the count of observable local fields, which is why onFieldChange has nothing to
     * handle.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0
            , bindings[3] as TextView
            , bindings[4] as TextView
            , bindings[2] as TextView
            , bindings[1] as TextView
            , bindings[0] as ConstraintLayout
            ) {
        this.mDirtyFlags = -1
        this.btnNegative.setTag(null)
        this.btnPositive.setTag(null)
        this.tvMsg.setTag(null)
        this.tvTitle.setTag(null)
        this.view.setTag(null)
        // Tags the root with this binding under R.id.dataBinding, so the binding can be found
        // again from its view.
        root.setTag(R.id.dataBinding, this)
        // Replaces the -1 with the everything bit and schedules the first full pass.
        invalidateAll()
    }
    
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L
        }
        requestRebind()
    }


    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val textBtnNeg = this.mTextBtnNeg
        val message = this.mMessage
        val title = this.mTitle
        val textBtnPos = this.mTextBtnPos

        // Example: after setTextBtnNeg(null) dirtyFlags is 0x1, so the block below sets null text
        // and makes the button INVISIBLE. An empty string is not null, so it leaves the button
        // visible.
        val hasTextBtnNeg = (dirtyFlags and 0x11L) != 0L && textBtnNeg != null
        // False both when the title is null and when neither the title bit nor the everything bit
        // is set.
        val hasTitle = (dirtyFlags and 0x14L) != 0L && title != null
        if ((dirtyFlags and 0x11L) != 0L) {
            TextViewBindingAdapter.setText(this.btnNegative, textBtnNeg)
            // the negative button keeps its space when it has no text
            this.btnNegative.visibility = if (hasTextBtnNeg) View.VISIBLE else View.INVISIBLE
        }
        // The positive button only gets its text here; its visibility is never changed.
        if ((dirtyFlags and 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.btnPositive, textBtnPos)
        }
        if ((dirtyFlags and 0x12L) != 0L) {
            TextViewBindingAdapter.setText(this.tvMsg, message)
        }
        // Example: setTitle("Hi") sets 0x4, so this block sets the text and passes true to
        // visibleGone.
        if ((dirtyFlags and 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, title)
            BindingAdapters.visibleGone(this.tvTitle, hasTitle)
        }
    }
    override fun hasPendingBindings(): Boolean  {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true only for the four ids that the setters also pass to notifyPropertyChanged. Any
     * other id leaves every field untouched and returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (47 == variableId) {
            setTextBtnNeg(variable as String?)
        } else if (33 == variableId) {
            setMessage(variable as String?)
        } else if (BR.title == variableId) {
            setTitle(variable as String?)
        } else if (48 == variableId) {
            setTextBtnPos(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * listeners with its id, then schedule executeBindings.
     */
    override fun setTextBtnNeg(textBtnNeg: String?) {
        this.mTextBtnNeg = textBtnNeg
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }
    override fun setMessage(message: String?) {
        this.mMessage = message
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }
    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.title)
        super.requestRebind()
    }
    override fun setTextBtnPos(textBtnPos: String?) {
        this.mTextBtnPos = textBtnPos
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(48)
        super.requestRebind()
    }
    /**
     * Always false, because no observable fields are registered.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }


}
