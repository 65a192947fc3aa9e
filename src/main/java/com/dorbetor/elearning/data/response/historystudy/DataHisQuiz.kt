/*
 * Quiz part of the study history: a test count and the list of ListHisExam entries.
 */
package com.dorbetor.elearning.data.response.historystudy

import com.google.gson.annotations.SerializedName

data class DataHisQuiz(
    @SerializedName("test")
    var test : Int? = 0,

    @SerializedName("list")
    var list : List<ListHisExam>? = null
) {
}
