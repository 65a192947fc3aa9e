/*
 * Fragment that inflates exam_fragment through its Hilt base class. ExamViewModel is declared with
 * a lazy viewModels() delegate, but no code reads it, and both lifecycle overrides only call
 * super.
 */
package com.dorbetor.elearning.ui.exam

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dorbetor.elearning.R
import com.dorbetor.elearning.databinding.ExamFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExamFragment : Hilt_ExamFragment<ExamFragmentBinding>() {

    private val viewModel: ExamViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getLayoutId(): Int {
        return R.layout.exam_fragment
    }

}
