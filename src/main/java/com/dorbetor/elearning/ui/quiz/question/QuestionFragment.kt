/*
 * Runs a timed quiz whose questions are shown one per page in a ViewPager2 with swiping disabled,
 * so the Next and Submit buttons are the only way forward. A countdown in QuestionViewModel starts
 * from the quiz duration, and its observed duration and autoSubmit values drive the clock text and
 * a forced finish. Moving on requires the current page to report a checked answer. Submit and
 * auto-submit both end in goToResult, which bundles the quiz and the elapsed seconds for the
 * result screen.
 */
package com.dorbetor.elearning.ui.quiz.question

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.response.quiz.QuizResponse
import com.dorbetor.elearning.databinding.FragmentQuestionBinding
import com.dorbetor.elearning.ui.quiz.result.QuizResultFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class QuestionFragment: Hilt_QuestionFragment<FragmentQuestionBinding>() {

    val args: QuestionFragmentArgs by navArgs()
    lateinit var adapter: QuestionPagerAdapter

    val viewModel: QuestionViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_question
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only a quiz with a duration starts a timer. The duration is in minutes, so 10 gives
        // 600000 + 1000 = 601000 ms, ticking every 1000 ms; totalMillis is kept for the sum in
        // goToResult.
        args.quizResponse?.duration?.let {
            val millis = TimeUnit.MINUTES.toMillis(it.toLong()) + 1000
            viewModel.totalMillis = millis

            viewModel.timer = viewModel.SetTimer(millis, 1000)
            viewModel.timer?.start()
        }

        viewModel.duration.observe(viewLifecycleOwner) {
            binding.tvDuration.run {

                // The observed value is split as seconds, so 125 gives 2 minutes and 5 seconds,
                // shown as "2 : 05". The text turns red once the value is 60 or less.
                val minutes: Long = it / 60
                val seconds: Long = it - minutes * 60

                text = String.format("%d : %02d នាទី", minutes, seconds)

                setTextColor(ContextCompat.getColor(requireContext(),
                    if (it <= 60L) R.color.mdRedA700 else R.color.colorGray))
            }

        }

        viewModel.autoSubmit.observe(viewLifecycleOwner) {
            goToResult()
        }

        adapter = QuestionPagerAdapter(this, args.quizResponse?.questions)

        binding.vpQuestion.run {
            adapter = this@QuestionFragment.adapter
            isUserInputEnabled = false //disable swipe gesture

            //set page, next, submit
            if (this@QuestionFragment.adapter.itemCount > 0) {
                setPageCount(1)
                setNextQuestion()
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageScrollStateChanged(state: Int) {
                    // Waiting for the idle state means the label and buttons update after the
                    // smooth scroll from doNextQuestion has finished, using the page it landed on.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        setPageCount(currentItem + 1)
                        setNextQuestion()
                    }
                }
            })
        }

        //simple listener for next-button
        binding.tvNext.setOnClickListener {
            doNextQuestion(this@QuestionFragment, true)
        }

        //simple listener for submit-button
        binding.tvSubmit.setOnClickListener {
            doNextQuestion(this@QuestionFragment, false)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.vpQuestion.adapter = null

        viewModel.run {
            timer?.cancel()
            timer = null
        }

        // Clears each answer's isChecked flag on the argument objects, so they hold no selections
        // once the view is gone.
        args.quizResponse?.questions?.forEach { item ->
            item?.answers?.forEach { a ->
                a?.isChecked = false
            }
        }
    }

    companion object {
        /**
         * Finds the current page by the "f" + item id tag that FragmentStateAdapter gives its
         * fragments, which equals the position because item ids are not overridden. A missing
         * page, or one that is not a SelectedQuestionFragment, counts as unanswered and shows the
         * toast. Otherwise isNext advances one page and false submits. Exceptions are only
         * printed.
         */
        private fun doNextQuestion(fragment: QuestionFragment, isNext: Boolean) {

            fragment.binding.run {
                if (vpQuestion.adapter != null) {

                    try {
                        val fragmentTag = "f" + vpQuestion.currentItem
                        val pageFragment = fragment.childFragmentManager.findFragmentByTag(fragmentTag)

                        val isChecked = (pageFragment as? SelectedQuestionFragment)?.let {
                            it.item?.answerChecked ?: false
                        }

                        if (isChecked != null && isChecked) {
                            if (isNext) {
                                vpQuestion.setCurrentItem(vpQuestion.currentItem + 1, true)
                            } else {
                                fragment.goToResult()
                            }
                        } else {
                            Toast.makeText(
                                fragment.context,
                                "\u179f\u17bc\u1798\u1787\u17d2\u179a\u17be\u179f\u179a\u17be\u179f\u1785\u1798\u17d2\u179b\u17be\u1799\u1787\u17b6\u1798\u17bb\u1793\u179f\u17b7\u1793!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    fun setNextQuestion() {
        binding.run {
            // Next shows while a later page exists, and Submit shows exactly when Next is hidden.
            // With 5 questions, index 3 gives 4 < 5, so Next shows; index 4 gives 5 < 5, which is
            // false, so Submit shows.
            tvNext.visibility = if (vpQuestion.currentItem + 1 < adapter.itemCount) View.VISIBLE else View.GONE
            tvSubmit.visibility = if (tvNext.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    fun setPageCount(page: Int) {
        binding.tvPageCount.text = String.format(getString(R.string.page_count),
            page, adapter.itemCount)
    }

    fun goToResult() {
        // The duration passed on is the start total minus viewModel.millisFinished, truncated to
        // whole seconds: 601000 - 481500 = 119500 ms gives 119.
        val diff = viewModel.totalMillis - viewModel.millisFinished
        val sec = TimeUnit.MILLISECONDS.toSeconds(diff)

        val resultArgs = QuizResultFragmentArgs(
            args.quizResponse,
            args.lessonId,
            sec.toInt(),
            adapter.itemCount,
        )
        val bundle = Bundle()
        // The quiz is stored as Parcelable or Serializable, whichever QuizResponse implements,
        // under the key names QuestionFragmentArgs.fromBundle reads. If it implements neither, no
        // quiz_response entry is written.
        if (Parcelable::class.java.isAssignableFrom(QuizResponse::class.java)) {
            bundle.putParcelable("quiz_response", resultArgs.quizResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(QuizResponse::class.java)) {
            bundle.putSerializable("quiz_response", resultArgs.quizResponse as Serializable?)
        }
        bundle.putString("lesson_id", resultArgs.lessonId)
        bundle.putInt("duration", resultArgs.duration)
        bundle.putInt("total", resultArgs.total)

        findNavController().navigate(R.id.action_global_quizResultFragment, bundle)
    }
}
