/*
 * Shows a loading dialog whose message is a string resource id. newInstance puts the id in the
 * fragment arguments, onViewCreated resolves it to text for the binding, and onDestroyView clears
 * the message view.
 */
package com.dorbetor.elearning.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.dorbetor.elearning.R
import com.dorbetor.elearning.base.dialogfragment.BaseDialogFragment
import com.dorbetor.elearning.databinding.LoadingDialogBinding

class LoadingDialog : BaseDialogFragment<LoadingDialogBinding>() {

    override fun getLayoutId() = R.layout.loading_dialog

    companion object {
        /**
         * The id travels in arguments so it survives the fragment being recreated.
         */
        fun newInstance(@StringRes msg: Int) = LoadingDialog().apply {
            arguments = Bundle().apply { putInt("msg", msg) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setMessage(
            arguments?.getInt("msg")?.let { getString(it) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.tvMsg.isCursorVisible = false
        binding.tvMsg.text = null
    }
}
