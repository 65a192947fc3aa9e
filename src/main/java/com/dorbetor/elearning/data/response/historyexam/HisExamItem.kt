/*
 * Top-level exam history response: a status code and the single GetDataHisExam it wraps.
 */
package com.dorbetor.elearning.data.response.historyexam

import com.google.gson.annotations.SerializedName

data class HisExamItem(
    @SerializedName("status")
    var status: Int? = 0,

    @SerializedName("data")
    var data: GetDataHisExam? = null,
)
