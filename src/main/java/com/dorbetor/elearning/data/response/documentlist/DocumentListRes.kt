/*
 * Gson fills this from JSON, reading key "_id" into id; any absent key leaves its property null.
 */
package com.dorbetor.elearning.data.response.documentlist

import com.google.gson.annotations.SerializedName

data class DocumentListRes(
    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("file")
    var file: String? = null
)
