/*
 * Gson model of one question's result, holding its title, id and answer options.
 */
package com.dorbetor.elearning.data.response.quiz.result

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "detail" fills checkList, so the property can be renamed without changing the JSON.
 */
data class DetailItem(

	@field:SerializedName("detail")
	val checkList: List<CheckListItem>? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("title")
	val title: String? = null
)
