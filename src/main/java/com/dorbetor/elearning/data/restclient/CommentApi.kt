/*
 * Declares forum comment calls: a paged list for one forum_id, plus add and remove posts whose
 * form fields travel in a caller-built MultipartBody.
 */
package com.dorbetor.elearning.data.restclient

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.comment.CommentItem
import com.dorbetor.elearning.data.response.comment.CommentRes
import com.dorbetor.elearning.data.response.comment.DataNoRes
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommentApi {
    /**
     * Unlike most lists in these interfaces, the data is parsed as a single CommentRes object
     * rather than a List.
     */
    @GET("forum/comment")
    suspend fun commentList(
        @Query("forum_id") forum_id: String,
        @Query("p") page: Int
    ): Response<BaseResponse<CommentRes>>

    @POST("forum/comment/add")
    suspend fun addComment(
        @Body body: MultipartBody
    ): Response<BaseResponse<CommentItem>>

    /**
     * Removal parses its data as DataNoRes instead of a comment item.
     */
    @POST("forum/comment/remove")
    suspend fun deleteComment(
        @Body body: MultipartBody
    ): Response<BaseResponse<DataNoRes>>
}
