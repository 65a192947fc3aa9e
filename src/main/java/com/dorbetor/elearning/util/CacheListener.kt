/*
 * Holds one shared, replaceable callback for cache success and cache error notices.
 */
package com.dorbetor.elearning.util

object CacheListener {
    var cacheListener: CacheCallBack? = null

    interface CacheCallBack {
        fun onCacheCallBack()
        fun onCacheErrorCallBack()
    }
}
