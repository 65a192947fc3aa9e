/*
 * Holds a nullable title and thumbnail plus a url that cannot be null.
 */
package com.dorbetor.elearning.data.response.offline

data class RelaxedOfflineItem(
  var title: String?, var thumbnail: String?, var url: String
)
