/*
 * Supplies one SelectedQuestionFragment per question, passing the item in its arguments under
 * EXTRA_QUESTION. A null list gives zero pages, and a null entry is still passed on as a null
 * parcelable.
 */
package com.dorbetor.elearning.ui.quiz.question

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorbetor.elearning.data.response.quiz.QuestionItem

class QuestionPagerAdapter(fragment: Fragment, val lst: List<QuestionItem?>?) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return lst?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        val item = lst?.get(position)

        val fragment = SelectedQuestionFragment()
        val args = Bundle()
        args.putParcelable("EXTRA_QUESTION", item)

        fragment.arguments = args

        return fragment
    }
}
