/*
 * Gson model of one certificate entry with id, title, date and certificate_path strings; missing
 * keys leave null.
 */
package com.dorbetor.elearning.data.response.certificate

import com.google.gson.annotations.SerializedName

data class GetDataCertificate(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("certificate_path")
    val certificatePath: String? = null
)
