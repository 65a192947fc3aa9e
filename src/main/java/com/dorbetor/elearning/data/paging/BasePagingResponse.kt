/*
 * Holds one page of a paged server reply, mapped from JSON by Gson: the page's items plus the page
 * and total counters.
 */
package com.dorbetor.elearning.data.paging

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so absent items stay null rather than empty, and perPages is text
 * while the other counters are numbers.
 */
data class BasePagingResponse<T>(
    @SerializedName("data")
    val data: List<T>? = null,

    @SerializedName("per_pages")
    val perPages: String? = null,

    @SerializedName("total_pages")
    val totalPages: Int = 0,

    @SerializedName("total_books")
    val totalBooks: Int = 0,

    @SerializedName("current_page")
    val currentPage: Int = 0
)
