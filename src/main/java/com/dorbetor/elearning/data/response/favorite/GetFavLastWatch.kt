/*
 * Gson parses the nested last_watch object here; mark is read as Long, percentage as Double, and
 * absent keys stay null.
 */
package com.dorbetor.elearning.data.response.favorite

import com.google.gson.annotations.SerializedName

data class GetFavLastWatch(
    @SerializedName("_id")
    var _id: String? = null,

    @SerializedName("mark")
    var mark: Long? = null,

    @SerializedName("order")
    var order: Int? = null,

    @SerializedName("percentage")
    var percentage: Double? = null
)
