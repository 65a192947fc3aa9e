/*
 * Top-level Gson response that wraps one forum post under data, alongside an integer status.
 */
package com.dorbetor.elearning.data.response.forum

import com.google.gson.annotations.SerializedName

data class ForumItem(
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("data")
    var data: DataForum? = null
)
