/*
 * Base for data-bound dialog fragments: onCreateView inflates getLayoutId() into binding and
 * returns its root, so binding is uninitialised before that call.
 */
package com.dorbetor.elearning.base.dialogfragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * dismissListener runs whenever the dialog is dismissed.
 */
abstract class BaseDialogFragment<T : ViewDataBinding> : DialogFragment() {
    @LayoutRes
    abstract fun getLayoutId(): Int

    lateinit var binding: T

    var dismissListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Ties LiveData used by the layout to the view's lifecycle, so observers stop when the
        // dialog's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
