/*
 * Gson-mapped image attachment: a name, plus a width and height that default to 0.
 */
package com.dorbetor.elearning.data.response.discuss

import com.google.gson.annotations.SerializedName

data class Photo (

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("width")
    var width: Int? = 0,

    @field:SerializedName("height")
    var height: Int? = 0

    )
