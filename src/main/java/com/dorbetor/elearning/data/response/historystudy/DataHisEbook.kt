/*
 * Ebook part of the study history: a read count and the list of ListHisEbook entries.
 */
package com.dorbetor.elearning.data.response.historystudy

import com.google.gson.annotations.SerializedName

data class DataHisEbook(
    @SerializedName("read")
    var read : Int? = 0,

    @SerializedName("list")
    var list : List<ListHisEbook>? = null,
) {
}
