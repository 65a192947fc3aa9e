/*
 * Gson model of a full quiz result, tying together the lesson, per-question details and score
 * totals.
 */
package com.dorbetor.elearning.data.response.quiz.result

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * totalQuiz and correct fall back to 0, while the other fields stay null when absent; isPass is an
 * integer, and how date is parsed depends on the Gson instance's date settings.
 */
data class QuizResultResponse(

	@field:SerializedName("date")
	val date: Date? = null,

	@field:SerializedName("duration")
	val duration: Int? = null,

	@field:SerializedName("total_quiz")
	val totalQuiz: Int = 0,

	@field:SerializedName("correct")
	val correct: Int = 0,

	@field:SerializedName("certificate_url")
	val certificateUrl: String? = null,

	@field:SerializedName("percentage")
	val percentage: Int? = null,

	@field:SerializedName("lesson")
	val lesson: Lesson? = null,

	@field:SerializedName("detail")
	val detail: List<DetailItem>? = null,

	@field:SerializedName("is_pass")
	val isPass: Int? = null
)
