/*
 * Shows the study history screen. It binds the view model and its getList LiveData into the
 * layout, then swaps in a new ExpandableAdapter each time getList delivers a Resource.Success. A
 * load starts when _studyList is reassigned its own value, and the retry callback triggers a new
 * load the same way.
 */
package com.dorbetor.elearning.ui.history.study

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.HistoryStudyFragmentBinding
import com.dorbetor.elearning.util.callback.RetryCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HistoryStudyFragment : Hilt_HistoryStudyFragment<HistoryStudyFragmentBinding>() {

    private val viewModel by viewModels<HistoryStudyViewModel>()
    private var expandableAdapter: ExpandableAdapter? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.resource = viewModel.getList
        // Setting the value, even null, notifies observers, so switchMap starts the first request.
        viewModel._studyList.value = viewModel._studyList.value

        activity?.setTitle(getString(R.string.title_history_stu_string))

        viewModel.getList.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) {
                // A fresh adapter is built for each success instead of the old one being updated.
                expandableAdapter = result.data?.let { ExpandableAdapter(requireContext(), it) }
                binding.expandableListView.setAdapter(expandableAdapter)
            }
        }

        binding.callBack = object : RetryCallback {
            override fun retry() {
                // Re-setting the same value makes switchMap drop the previous request and call the
                // repository again.
                viewModel._studyList.value = viewModel._studyList.value
            }
        }
    }


    override fun getLayoutId() = R.layout.history_study_fragment

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
