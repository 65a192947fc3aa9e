package com.dorbetor.elearning.ui.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Each page shows a new instance of the fragment class at the same index in `lstFragment`, as the
 * pager may create a page more than once.
 */
class VideoTabAdapter(activity: FragmentActivity, private val lstFragment: List<Fragment>, val lstTitle: List<String>) : FragmentStateAdapter(activity.supportFragmentManager,activity.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return lstFragment[position].javaClass.newInstance()
    }

    override fun getItemCount(): Int {
        return lstFragment.size
    }

}
