/*
 * Drives the search screen: each text change in the search field sends the keyword to
 * SearchViewModel, whose search LiveData is both bound to the layout and fed into SearchAdapter.
 * Tapping a result opens the video screen for its course id, and the retry callback repeats the
 * search with the field's current text. itemOffsetDecoration and searchAdapter must be assigned
 * before onActivityCreated runs, or reading them throws.
 */
package com.dorbetor.elearning.ui.video.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.type.AgentType
import com.dorbetor.elearning.databinding.FragmentSearchBinding
import com.dorbetor.elearning.util.DividerItemDecoration
import com.dorbetor.elearning.util.callback.RetryCallback
import com.dorbetor.elearning.util.startVideoActivity

class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>() {

    private val viewModel: SearchViewModel by viewModels()
    lateinit var itemOffsetDecoration: DividerItemDecoration
    lateinit var searchAdapter: SearchAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.resource = viewModel.search
        viewModel.search.observe(viewLifecycleOwner, {
            searchAdapter.submitList(it.data)

        })

        binding.rvList.apply {
            // Removing before adding keeps a single copy of the decoration when this runs again on
            // the same RecyclerView.
            removeItemDecoration(itemOffsetDecoration)
            addItemDecoration(itemOffsetDecoration)
            adapter = searchAdapter
        }

        searchAdapter.setOnItemClickListener { _, position ->
            with(searchAdapter.currentList[position]) {
                course?.id?.let {
                    startVideoActivity(it)
                }
            }
        }

        binding.imgBack.setOnClickListener {
            requireActivity().finish()
        }

        binding.edtSearch.requestFocus()

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Fires on every keystroke, so each character switches the view model to a new
                // search.
                viewModel.loadSearch(s.toString())

            }
        })

        binding.callback = object : RetryCallback {
            override fun retry() {
                viewModel.loadSearch(binding.edtSearch.text.toString())
            }
        }

        viewModel.user.asLiveData().observe(viewLifecycleOwner, { user ->
            AgentType.fromCodeToType(user.groupType) is AgentType.NewAgent
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

}
