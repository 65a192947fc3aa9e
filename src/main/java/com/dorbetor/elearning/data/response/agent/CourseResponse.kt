/*
 * Pairs a Course with its CourseItem list, each null when absent.
 */
package com.dorbetor.elearning.data.response.agent

import com.google.gson.annotations.SerializedName

data class CourseResponse(
    @SerializedName("course")
    val course: Course? = null,
    @SerializedName("list")
    val list: List<CourseItem>? = null
)
