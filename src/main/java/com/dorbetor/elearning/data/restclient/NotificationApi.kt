/*
 * Declares notification calls: a paged list and a single-item fetch by id, both typed as
 * GetDataNotification.
 */
package com.dorbetor.elearning.data.restclient

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.notification.GetDataNotification
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationApi {


    @GET("notification")
    suspend fun getList(
        @Query("p") page : Int
    ): Response<BaseResponse<List<GetDataNotification>>>

    /**
     * The single-item fetch is a GET on notification/read, with the id sent as a query value.
     */
    @GET("notification/read")
    suspend fun getDetail(
        @Query("id") id : String
    ): Response<BaseResponse<GetDataNotification>>

}
