package com.dorbetor.elearning.data.response.notification

import java.io.Serializable

/**
 * A tapped push, handed to MainActivity under the "NOTI_OBJECT" extra (hence Serializable).
 * type 1 opens the notification screen, 3 the discuss tab.
 */
class AlarmNotification(
    val id: String,
    val description: String,
    val title: String,
    val type: Int,
    private val isNotification: Boolean
) : Serializable {
    fun is_notification(): Boolean = isNotification
}
