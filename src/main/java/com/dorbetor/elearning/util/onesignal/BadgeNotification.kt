package com.dorbetor.elearning.util.onesignal

import android.content.Context

/**
 * Unread counts (notifications, chat) kept in SharedPreferences. countUp, called for a push that
 * arrives while the app is open, also tells the listeners.
 */
class BadgeNotification private constructor(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    enum class Key { STORE_NOTIFICATION, STORE_CHAT }

    fun putInt(key: Key, value: Int): Int {
        preferences.edit().putInt(key.name, value).apply()
        return getInt(key)
    }

    fun getInt(key: Key): Int = preferences.getInt(key.name, 0)

    /**
     * One more unread item: a push of type 3 is a chat message, any other type a notification.
     */
    fun countUp(type: Int) {
        if (type == 3) {
            val count = putInt(Key.STORE_CHAT, getInt(Key.STORE_CHAT) + 1)
            badgesChatListener?.countBadgesChat(count)
        } else {
            val count = putInt(Key.STORE_NOTIFICATION, getInt(Key.STORE_NOTIFICATION) + 1)
            badgesNotificationListener?.countBadgesNotification(count)
        }
    }

    interface BadgesNotificationListener {
        fun countBadgesNotification(count: Int)
    }

    interface BadgesChatListener {
        fun countBadgesChat(count: Int)
    }

    companion object {
        private const val PREFERENCE_NAME = "badge_notification"

        var badgesChatListener: BadgesChatListener? = null
        private var badgesNotificationListener: BadgesNotificationListener? = null

        fun getInstance(context: Context) = BadgeNotification(context.applicationContext)

        fun setListener(listener: BadgesNotificationListener) {
            badgesNotificationListener = listener
        }
    }
}
