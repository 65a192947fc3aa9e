/*
 * Gson parses the nested quiz object's amount and status here; absent keys stay null.
 */
package com.dorbetor.elearning.data.response.favorite

import com.google.gson.annotations.SerializedName

data class GetFavQuiz(
    @SerializedName("amount")
    var amount: Double? = null,

    @SerializedName("status")
    var status: Int? = null
)
