/*
 * Shows one quiz question: the QuestionItem from the "EXTRA_QUESTION" argument supplies the
 * question text, and its non-null answers go to the injected AnswerAdapter backing the answer
 * RecyclerView.
 */
package com.dorbetor.elearning.ui.quiz.question

import android.os.Bundle

import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.response.quiz.QuestionItem
import com.dorbetor.elearning.databinding.FragmentSelectedQuestionBinding
import com.dorbetor.elearning.util.ItemOffsetDecoration

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectedQuestionFragment : Hilt_SelectedQuestionFragment<FragmentSelectedQuestionBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_selected_question

    @Inject
    lateinit var itemOffsetDecoration: ItemOffsetDecoration

    @Inject
    lateinit var answerAdapter: AnswerAdapter

    /**
     * Stays null when no argument is given, and the title text is then set to null.
     */
    var item: QuestionItem? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        item = arguments?.getParcelable("EXTRA_QUESTION")
        binding.tvQuestion.text = item?.title
        answerAdapter.submitList(item?.answers?.filterNotNull())
        binding.rvAnswer.apply {
            // Removing first stops the same injected decoration from being added twice when the
            // view is recreated.
            removeItemDecoration(itemOffsetDecoration)
            addItemDecoration(itemOffsetDecoration)
            adapter = answerAdapter
        }
    }
}
