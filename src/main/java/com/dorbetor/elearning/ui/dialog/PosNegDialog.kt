/*
 * Shows a two-button dialog whose texts and click actions live in plain properties. Builder
 * collects the values, fill copies all six of them onto a fresh dialog, and show displays it with
 * the chosen cancelable flag. onViewCreated then pushes the texts into the layout binding and
 * wires each button to its listener.
 */
package com.dorbetor.elearning.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.dorbetor.elearning.R
import com.dorbetor.elearning.base.dialogfragment.BaseDialogFragment
import com.dorbetor.elearning.databinding.DialogPositiveNegativeBinding

/**
 * Title, message and two buttons; a tapped button runs its listener, then closes the dialog.
 */
open class PosNegDialog : BaseDialogFragment<DialogPositiveNegativeBinding>() {
    var title: String? = null
    var message: String? = null
    var textBtnPos: String? = null
    var textBtnNeg: String? = null
    var onPosClickListener: (() -> Unit)? = null
    var onNegClickListener: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_positive_negative

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setTitle(title)
        binding.setMessage(message)
        binding.setTextBtnPos(textBtnPos)
        binding.setTextBtnNeg(textBtnNeg)
        // A null listener makes the button only close the dialog.
        binding.btnPositive.setOnClickListener {
            onPosClickListener?.invoke()
            dismiss()
        }
        binding.btnNegative.setOnClickListener {
            onNegClickListener?.invoke()
            dismiss()
        }
    }

    open class Builder(private val fragmentManager: FragmentManager) {
        /**
         * Renamed on the JVM because the property setter would otherwise clash with the fluent
         * setTitle below, which takes the same String? but returns the Builder.
         */
        @set:JvmName("assignTitle")
        var title: String? = null

        /**
         * Renamed for the same clash, this time with the fluent setMessage.
         */
        @set:JvmName("assignMessage")
        var message: String? = null

        private var textBtnPos: String? = null
        private var textBtnNeg: String? = null
        private var onPosClick: (() -> Unit)? = null
        private var onNegClick: (() -> Unit)? = null

        fun setTitle(title: String?) = apply { this.title = title }

        fun setMessage(message: String?) = apply { this.message = message }

        fun setTextBtnPos(text: String) = apply { textBtnPos = text }

        /**
         * Fills textBtnNeg, the negative button's text.
         */
        fun setWithBtnNeg(text: String) = apply { textBtnNeg = text }

        fun setOnPosClickListener(listener: () -> Unit) = apply { onPosClick = listener }

        fun setOnNegClickListener(listener: () -> Unit) = apply { onNegClick = listener }

        /**
         * Generic, so a subclass dialog such as PosNegSingletonDialog comes back with its own
         * type.
         */
        private fun <D : PosNegDialog> fill(dialog: D) = dialog.also {
            it.title = title
            it.message = message
            it.textBtnPos = textBtnPos
            it.textBtnNeg = textBtnNeg
            it.onPosClickListener = onPosClick
            it.onNegClickListener = onNegClick
        }

        protected fun buildPosNegSingleton() = fill(PosNegSingletonDialog())

        open fun show(cancelable: Boolean = true) {
            // With cancelable set to false, back presses and outside touches no longer close the
            // dialog, so only the buttons do. No fragment tag is given.
            fill(PosNegDialog()).apply { isCancelable = cancelable }.show(fragmentManager, null)
        }
    }
}
