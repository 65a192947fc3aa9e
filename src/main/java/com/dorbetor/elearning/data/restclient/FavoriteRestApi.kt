/*
 * Declares favorite calls: a paged list of FavoriteItem plus add and remove posts that each take a
 * caller-built MultipartBody.
 */
package com.dorbetor.elearning.data.restclient

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.favorite.FavoriteItem
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FavoriteRestApi {

    @GET("favorite")
    suspend fun getList(
        @Query("p") page: Int
    ): Response<BaseResponse<List<FavoriteItem>>>

    /**
     * Add parses its data as an untyped Any, while remove parses its data as a FavoriteItem.
     */
    @POST("favorite/add")
    suspend fun addFavorite(
        @Body body: MultipartBody
    ): Response<BaseResponse<Any>>


    @POST("favorite/remove")
    suspend fun removeFavApi(
        @Body body: MultipartBody
    ): Response<BaseResponse<FavoriteItem>>
}
