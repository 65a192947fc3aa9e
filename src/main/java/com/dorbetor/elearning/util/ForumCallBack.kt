/*
 * Process-wide holder for one fragment-position callback and a shared id string.
 */
package com.dorbetor.elearning.util

object ForumCallBack {
    var positionFragment: PositionFragmentCallBack? = null
    var id: String = ""

    interface PositionFragmentCallBack {
        fun onPositionFragment()
    }
}
