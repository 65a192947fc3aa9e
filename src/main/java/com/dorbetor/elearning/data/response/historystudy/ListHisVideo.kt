/*
 * Gson model with mutable title and date strings, both nullable.
 */
package com.dorbetor.elearning.data.response.historystudy

import com.google.gson.annotations.SerializedName

data class ListHisVideo(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("date")
    var date: String? = null
)
