/*
 * Base for data-bound fragments with shared helpers: the binding is inflated from the subclass's
 * layout with the view lifecycle as owner, and small helpers hide the keyboard, start a
 * PosNegDialog builder on the child fragment manager, and navigate through the Navigation
 * component.
 */
package com.dorbetor.elearning.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dorbetor.elearning.ui.dialog.PosNegDialog

/**
 * Subclasses supply getLayoutId(); binding is usable from onCreateView on.
 */
abstract class BaseMVVMFragment<T : ViewDataBinding> : Fragment() {
    @LayoutRes
    abstract fun getLayoutId(): Int

    lateinit var binding: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    fun hideKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment view's window token, which is null before the view exists or after it
        // is destroyed.
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun showDialogMessage() = PosNegDialog.Builder(childFragmentManager)

    fun viewFragment(args: Bundle?, resId: Int, navOptions: NavOptions?) {
        // findNavController throws if this fragment is not inside a NavHost.
        findNavController().navigate(resId, args, navOptions)
    }
}
