/*
 * Gson-mapped audio attachment with a name, a duration and two extra fields.
 */
package com.dorbetor.elearning.data.response.discuss

import com.google.gson.annotations.SerializedName

data class Sound (

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("duration")
    var duration: Int? = 0,

    var is_play: Boolean? = false,
    var store_duration_local: Int? = 0

    )
