/*
 * Process-wide mutable values: the server addresses, read from system properties when the object
 * loads, and device, player and notification fields that other code fills in.
 */
package com.dorbetor.elearning.util.constants

object RestConstant {
    /**
     * The back end; the system property "elearning.base.url" points it at another server.
     */
    var BASE_URL: String = System.getProperty("elearning.base.url") ?: "http://127.0.0.1:8080/"
    /**
     * Read once from its own system property, like BASE_URL, and reassignable since it is a var.
     */
    var SOCKET_URL: String = System.getProperty("elearning.socket.url") ?: "http://127.0.0.1:8081"

    /**
     * These start unset and this object never writes them.
     */
    var mDeviceId: String? = null
    var mDeviceName: String? = null
    var mVersionApp: String? = null
    var mDeviceOs: String? = null
    var mPlayerId: String? = null
    var mCurrentFilePath: String? = null
    var mChatWidth: Int = 0
    var mIsNotification: Boolean? = false
    var mNotificationTextId: String? = "notification_id"
    var mNotificationValueId: String? = null
    var COURSE_TITLE: String? = null
    var THUMBNAIL: String? = null
}
