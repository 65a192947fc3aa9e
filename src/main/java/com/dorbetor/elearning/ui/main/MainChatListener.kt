package com.dorbetor.elearning.ui.main

/**
 * Relays the unread chat count from Home to MainActivity, which shows it on the discuss tab.
 */
object MainChatListener {
    var mainChatListener: MainChatTypeListener? = null

    interface MainChatTypeListener {
        fun badgeChatAfterLogin(count: Int)
    }
}
