package com.dorbetor.elearning.util.listener

/**
 * Lets a screen show or hide MainActivity's bottom bar: tabListener(true) hides it.
 */
class TabBarBottomListener {
    companion object {
        var tabListener: ListenerTabBottom? = null
    }

    interface ListenerTabBottom {
        fun tabListener(isVisible: Boolean)
    }
}
