/*
 * Declares the chat endpoints: a paged read that returns a list of DiscussItem, and a multipart
 * post that adds one message and returns a single DiscussItem.
 */
package com.dorbetor.elearning.data.restclient

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.discuss.DiscussItem
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatListRestApi {

    @GET("chat/read")
    suspend fun getList(
        @Query("p") page : Int
    ): Response<BaseResponse<List<DiscussItem>>>

    /**
     * The body is a prebuilt MultipartBody, so the caller assembles its form parts before calling.
     */
    @POST("chat/add")
    suspend fun addChat(
        @Body body: MultipartBody
    ): Response<BaseResponse<DiscussItem>>

}
