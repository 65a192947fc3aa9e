/*
 * Describes one comment read from JSON, reusing the forum's user and content types for its author
 * and body.
 */
package com.dorbetor.elearning.data.response.comment

import com.google.gson.annotations.SerializedName
import com.dorbetor.elearning.data.response.forum.ContentForum
import com.dorbetor.elearning.data.response.forum.UserForum

/**
 * Every field defaults to null, so a key missing from the JSON stays null.
 */
data class CommentItem(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("user")
    var user: UserForum? = null,
    @SerializedName("content")
    var content: ContentForum? = null,
    @SerializedName("reply")
    var reply: Int? = null,
)
