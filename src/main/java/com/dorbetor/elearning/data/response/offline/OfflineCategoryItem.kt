/*
 * Holds a nullable title and thumbnail string in a plain data class.
 */
package com.dorbetor.elearning.data.response.offline

data class OfflineCategoryItem(var title: String?, var thumbnail: String?)
