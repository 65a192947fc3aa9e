/*
 * Gson model of one biller entry: code, name and logo strings, each null when missing.
 */
package com.dorbetor.elearning.data.response.biller

import com.google.gson.annotations.SerializedName

data class BillerRes(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("logo")
    val logo: String? = null
)
