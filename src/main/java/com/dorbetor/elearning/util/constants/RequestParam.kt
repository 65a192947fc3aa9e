/*
 * Holds the request parameter value "forum" for callers to share.
 */
package com.dorbetor.elearning.util.constants

object RequestParam {
    const val FORUM = "forum"
}
