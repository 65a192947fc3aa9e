/*
 * Carries the photo string returned by a photo change, or null.
 */
package com.dorbetor.elearning.data.response

import com.google.gson.annotations.SerializedName

data class ChangePhotoResponse(
    @SerializedName("photo")
    val photo: String? = null
)
