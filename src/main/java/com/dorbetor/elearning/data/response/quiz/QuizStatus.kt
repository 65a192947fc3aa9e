/*
 * Wraps a single nullable status int parsed by Gson from the "status" key.
 */
package com.dorbetor.elearning.data.response.quiz

import com.google.gson.annotations.SerializedName

data class QuizStatus(
    @SerializedName("status")
    val status: Int? = null
)
