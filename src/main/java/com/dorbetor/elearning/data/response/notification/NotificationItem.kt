/*
 * Holds a Gson-parsed response with a status int, 0 by default, and optional notification data.
 */
package com.dorbetor.elearning.data.response.notification

import com.google.gson.annotations.SerializedName

data class NotificationItem (
  @SerializedName("status")
  var status: Int? = 0,
  @SerializedName("data")
  var data: GetDataNotification? = null
)
