package com.dorbetor.elearning.ui.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Each page shows a new instance of the fragment class at the same index in `lsgFragment`, as the
 * pager may create a page more than once.
 */
class VideoTabAdapter(fragment: FragmentActivity, private val lsgFragment: List<Fragment>, val lstTitle: List<String>) : FragmentStateAdapter(fragment.supportFragmentManager,fragment.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return lsgFragment[position].javaClass.newInstance()
    }

    override fun getItemCount(): Int {
        return lsgFragment.size
    }

}
