/*
 * Declares one suspend GET that sends the search text as "s" and returns CourseItem entries in a
 * single unpaged list.
 */
package com.dorbetor.elearning.data.restclient

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.agent.CourseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchRestApi {

    @GET("video/search")
    suspend fun getSearch(
        @Query("s") search: String
    ): Response<BaseResponse<List<CourseItem>>>

}
