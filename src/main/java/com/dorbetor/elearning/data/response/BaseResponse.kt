/*
 * A generic response wrapper that Gson fills from the status, msg and data keys, with success
 * derived from status.
 */
package com.dorbetor.elearning.data.response

import com.dorbetor.elearning.data.type.ApiStatusType
import com.google.gson.annotations.SerializedName

open class BaseResponse<T> {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("msg")
    var message: String? = null

    @SerializedName("data")
    var data: T? = null

    /**
     * True only when status is present and equals ApiStatusType.SUCCESS, so a missing status gives
     * false.
     */
    val success: Boolean
        get() = status != null && status == ApiStatusType.SUCCESS
}
