/*
 * Shows the summary of a lesson's quiz and starts it. The lesson id from the navigation arguments
 * goes to TotalQuizViewModel. Its quizOldAgent resource is bound to the layout for loading and
 * error states, and it is observed to fill in question count, duration and pass point. Retry posts
 * the lesson id again to fetch anew, and the start button passes the loaded quiz and lesson id on
 * to the question screen.
 */
package com.dorbetor.elearning.ui.quiz.total

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.response.quiz.QuizResponse
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.databinding.FragmentTotalQuizBinding
import com.dorbetor.elearning.ui.quiz.question.QuestionFragmentArgs
import com.dorbetor.elearning.util.callback.RetryCallback
import java.io.Serializable

class TotalQuizFragment : Hilt_TotalQuizFragment<FragmentTotalQuizBinding>(){

    private val args by navArgs<TotalQuizFragmentArgs>()
    val viewModel by viewModels<TotalQuizViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_total_quiz

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        args.lessonId?.let {
            viewModel.loadQuizOldAgent(it)
        }
        binding.setResource(viewModel.quizOldAgent)
        binding.setCallback(object : RetryCallback {
            override fun retry() {
                // Writing the current value back dispatches it again, so switchMap runs a new
                // liveData block and the quiz is requested anew.
                viewModel._lessonId.value = viewModel._lessonId.value
            }
        })

        viewModel
            .quizOldAgent
            .observe(viewLifecycleOwner, { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Only a Success carrying data updates the summary fields; other states
                        // leave them as they were.
                        resource.data?.also {
                            binding.setQuestion(it.total)
                            binding.setDuration(it.duration)
                            binding.setPassPoint(it.passPoint)

                        }
                    }
                    else -> {
                    }
                }
            })

        binding.tvStart.setOnClickListener {
            // Nothing happens if no quiz has loaded yet.
            viewModel.quizOldAgent.value?.data?.let{
                val questionArgs = QuestionFragmentArgs(it, args.lessonId)
                val bundle = Bundle()
                // The quiz is passed in whichever form QuizResponse supports
                if (Parcelable::class.java.isAssignableFrom(QuizResponse::class.java)) {
                    bundle.putParcelable("quiz_response", questionArgs.quizResponse as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuizResponse::class.java)) {
                    bundle.putSerializable("quiz_response", questionArgs.quizResponse as Serializable)
                }
                // When QuizResponse is neither Parcelable nor Serializable, no quiz is put and
                // only the lesson id is sent.
                bundle.putString("lesson_id", questionArgs.lessonId)
                findNavController().navigate(R.id.action_global_questionFragment, bundle)
            }

        }
    }
}
