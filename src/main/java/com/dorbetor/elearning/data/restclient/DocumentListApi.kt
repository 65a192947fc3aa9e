package com.dorbetor.elearning.data.restclient

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.documentlist.DocumentListRes
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DocumentListApi {
    /**
     * Paging uses "page", not "p"; an empty search is still sent as "s=".
     */
    @GET("document")
    suspend fun documentList(
        @Query("s") search: String,
        @Query("page") page: Int,
    ): Response<BaseResponse<List<DocumentListRes>>>
}
