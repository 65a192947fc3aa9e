/*
 * Holds one exam history entry as Gson reads it: the lesson plus the attempt's score figures.
 */
package com.dorbetor.elearning.data.response.historyexam

import com.google.gson.annotations.SerializedName

data class GetDataHisExam(
    @SerializedName("lesson")
    var lesson: GetLessonHisExam,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("total_quiz")
    var total_quiz : Int? = 0,

    @SerializedName("correct")
    var correct : Int? = 0,

    @SerializedName("duration")
    var duration : Long? = 0,

    @SerializedName("percentage")
    var percentage : Int? = 0,

    @SerializedName("is_pass")
    var is_pass : Int? = 0,
)
