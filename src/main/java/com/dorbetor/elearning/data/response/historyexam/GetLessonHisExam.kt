/*
 * Lesson id and title nested in an exam history entry; each stays null if absent.
 */
package com.dorbetor.elearning.data.response.historyexam

import com.google.gson.annotations.SerializedName

data class GetLessonHisExam(
    @SerializedName("_id")
    var _id: String? = null,

    @SerializedName("title")
    var title: String? = null,
)
