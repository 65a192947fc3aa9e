/*
 * Gson model with an id, mark, order, percentage and nested Lesson; each field is mutable and
 * stays null when the JSON lacks it.
 */
package com.dorbetor.elearning.data.response.agent

import com.dorbetor.elearning.data.response.quiz.result.Lesson
import com.google.gson.annotations.SerializedName

data class LastWatch(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("mark")
    var mark: Int? = null,
    @SerializedName("order")
    var order: Int? = null,
    @SerializedName("percentage")
    var percentage: Double? = null,
    @SerializedName("lesson")
    var lesson: Lesson? = null
)
