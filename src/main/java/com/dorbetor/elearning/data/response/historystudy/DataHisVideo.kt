/*
 * Video part of the study history: a watch count and the list of ListHisVideo entries.
 */
package com.dorbetor.elearning.data.response.historystudy

import com.google.gson.annotations.SerializedName

data class DataHisVideo(
    @SerializedName("watch")
    var watch : Int? = 0,

    @SerializedName("list")
    var list : List<ListHisVideo>? = null,
) {
}
