/*
 * Declares forum thread calls: a paged list for one lesson_id, plus add and remove posts that each
 * take a caller-built MultipartBody.
 */
package com.dorbetor.elearning.data.restclient

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.favorite.FavoriteItem
import com.dorbetor.elearning.data.response.forum.DataForum
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ForumRestApi {

    @GET("forum")
    suspend fun getList(
        @Query("lesson_id") lesson_id: String,
        @Query("p") page: Int
    ): Response<BaseResponse<List<DataForum>>>

    /**
     * Adding parses its data as a DataForum; removal below parses its data as FavoriteItem, the
     * same type favorite removal uses.
     */
    @POST("forum/add")
    suspend fun addForumApi(
        @Body body: MultipartBody
    ): Response<BaseResponse<DataForum>>

    @POST("forum/remove")
    suspend fun removeForumApi(
        @Body body: MultipartBody
    ): Response<BaseResponse<FavoriteItem>>
}
