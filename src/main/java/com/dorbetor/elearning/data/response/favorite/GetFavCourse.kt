/*
 * Holds the nested course object's _id and title; absent JSON keys stay null.
 */
package com.dorbetor.elearning.data.response.favorite

import com.google.gson.annotations.SerializedName

data class GetFavCourse(
    @SerializedName("_id")
    var _id: String? = null,

    @SerializedName("title")
    var title: String? = null
)
