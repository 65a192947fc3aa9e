/*
 * Gson model of the lesson a quiz result belongs to, with id and title.
 */
package com.dorbetor.elearning.data.response.quiz.result

import com.google.gson.annotations.SerializedName

data class Lesson(

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("title")
	val title: String? = null
)
