/*
 * Gson model pairing a date string with a nested DataHisVideo; both may be null.
 */
package com.dorbetor.elearning.data.response.historystudy

import com.google.gson.annotations.SerializedName

data class ListDataHistory(
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("video")
    var video: DataHisVideo? = null
)
