/*
 * Top-level study history response: a status code and the ListDataHistory payload, null when
 * absent.
 */
package com.dorbetor.elearning.data.response.historystudy

import com.google.gson.annotations.SerializedName

data class HistoryStudyItem(
    @SerializedName("status")
    val status: Int? = 0,

    @SerializedName("data")
    var data: ListDataHistory? = null
)
