/*
 * Declares one Retrofit GET to video/stop_watch that sends lesson_id, mark and duration as query
 * values; the returned Call does nothing until it is executed or enqueued.
 */
package com.dorbetor.elearning.data.restclient

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AppRestApi {

    /*Save Video Cache*/
    @GET("video/stop_watch")
    fun saveVideoCache(
        @Query("lesson_id") lessonId: String,
        @Query("mark") mark: Int,
        @Query("duration") duration: Int
    ): Call<Any>

}
