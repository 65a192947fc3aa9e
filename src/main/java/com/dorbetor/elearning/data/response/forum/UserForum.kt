/*
 * Gson model for a post's user; here photo is a plain string, unlike the nested photo object in
 * post content.
 */
package com.dorbetor.elearning.data.response.forum

import com.google.gson.annotations.SerializedName

data class UserForum(
    @SerializedName("_id")
    var _id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("photo")
    var photo: String? = null
)
