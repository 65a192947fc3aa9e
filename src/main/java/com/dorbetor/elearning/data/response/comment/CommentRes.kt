/*
 * Pairs a forum entry with its list of comments; either stays null when the JSON leaves it out.
 */
package com.dorbetor.elearning.data.response.comment

import com.google.gson.annotations.SerializedName
import com.dorbetor.elearning.data.response.forum.DataForum

data class CommentRes(
    @SerializedName("forum")
    var forum: DataForum? = null,
    @SerializedName("comment")
    var comment: List<CommentItem>? = null,
)
