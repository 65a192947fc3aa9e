package com.dorbetor.elearning.util.onesignal

import android.view.View
import android.widget.TextView

/**
 * Shows the unread count on the counter view, hidden when there is none.
 */
class UpdateBadgeView(private val counterView: View) {

    fun updateView(count: Int) {
        (counterView as TextView).text = count.toString()
        counterView.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
