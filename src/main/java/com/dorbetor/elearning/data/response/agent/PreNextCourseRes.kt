/*
 * Gson model holding the courses under pre_course and next_course; either may be null.
 */
package com.dorbetor.elearning.data.response.agent

import com.google.gson.annotations.SerializedName

data class PreNextCourseRes(
    @SerializedName("pre_course")
    val preCourse: Course? = null,
    @SerializedName("next_course")
    val nextCourse: Course? = null
)
