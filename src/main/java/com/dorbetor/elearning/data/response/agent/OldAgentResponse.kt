/*
 * Gson model with two course lists, unwatch and list; list entries may be null.
 */
package com.dorbetor.elearning.data.response.agent

import com.google.gson.annotations.SerializedName

data class OldAgentResponse(
    @SerializedName("unwatch")
    val unwatch: List<CourseItem>? = null,
    @SerializedName("list")
    val list: List<CourseItem?>? = null
)
