/*
 * Shows the exam history screen by binding HistoryExamViewModel to the layout and feeding
 * successful results into HistoryExamAdapter. Setting _examList to its own value re-fires the
 * switchMap in the view model, which starts a new repository request. Both the first load and the
 * retry callback use this.
 */
package com.dorbetor.elearning.ui.history.exam

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.HistoryExamFragmentBinding
import com.dorbetor.elearning.util.callback.RetryCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryExamFragment : Hilt_HistoryExamFragment<HistoryExamFragmentBinding>() {

    val viewModel: HistoryExamViewModel by viewModels()
    lateinit var historyAdapter: HistoryExamAdapter

    override fun getLayoutId() = R.layout.history_exam_fragment

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.resource = viewModel.getList

        // The value itself is never read downstream. Re-assigning it only makes the trigger emit,
        // so getList fetches.
        viewModel._examList.value = viewModel._examList.value

        activity?.title = getString(R.string.exam_history)

        // Only Success data reaches the adapter. Other Resource states reach the layout through
        // binding.resource.
        viewModel.getList.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                historyAdapter.submitList(it.data)
            }
        }

        binding.rvDisplayHistoryExam.adapter = historyAdapter

        historyAdapter.setOnItemClickListener { view, pos ->
        }

        binding.callBack = object : RetryCallback {
            override fun retry() {
                // Retry reloads the list the same way as the first load.
                viewModel._examList.value = viewModel._examList.value
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
