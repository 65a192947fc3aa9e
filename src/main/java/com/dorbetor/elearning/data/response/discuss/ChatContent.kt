/*
 * Gson-mapped chat message body: text, an int type code, and an optional photo or sound
 * attachment.
 */
package com.dorbetor.elearning.data.response.discuss

import com.google.gson.annotations.SerializedName

data class ChatContent(

	@field:SerializedName("text")
	var text: String? = null,

	@field:SerializedName("type")
	var type: Int? = 0,

	@field:SerializedName("photo")
	var photo: Photo? = null,

	@field:SerializedName("sound")
	var sound: Sound? = null

)
