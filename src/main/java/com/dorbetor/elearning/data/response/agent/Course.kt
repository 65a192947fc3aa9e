/*
 * A course summary where JSON _id maps to id, with title, order, thumbnail and nested LastWatch,
 * all defaulting to null.
 */
package com.dorbetor.elearning.data.response.agent

import com.google.gson.annotations.SerializedName

data class Course(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("last_watch")
    val lastWatch: LastWatch? = null,
)
