/*
 * Gson model of one answer option in a quiz result, read from JSON.
 */
package com.dorbetor.elearning.data.response.quiz.result

import com.google.gson.annotations.SerializedName

/**
 * The is_correct flag arrives as a nullable integer, not a boolean.
 */
data class CheckListItem(

	@field:SerializedName("answer")
	val answer: String? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("is_correct")
	val isCorrect: Int? = null
)
