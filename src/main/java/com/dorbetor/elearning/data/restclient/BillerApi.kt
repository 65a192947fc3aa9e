/*
 * Declares a Retrofit suspend call that fetches one page of BillerRes records filtered by a search
 * string.
 */
package com.dorbetor.elearning.data.restclient

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.biller.BillerRes
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BillerApi{

    /**
     * Both query values are always sent; this endpoint pages with "page", not "p".
     */
    @GET("biller")
    suspend fun biller(
        @Query("s") search : String,
        @Query("page") page : Int,
    ): Response<BaseResponse<List<BillerRes>>>
}
