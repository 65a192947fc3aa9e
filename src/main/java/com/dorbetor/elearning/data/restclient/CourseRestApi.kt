/*
 * Declares the course and lesson video calls as suspend Retrofit functions returning
 * Response-wrapped BaseResponse payloads. Paged calls default p to 1, so a caller that omits it
 * gets the first page.
 */
package com.dorbetor.elearning.data.restclient

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.agent.CourseResponse
import com.dorbetor.elearning.data.response.agent.NewAgentItem
import com.dorbetor.elearning.data.response.agent.OldAgentResponse
import com.dorbetor.elearning.data.response.agent.PreNextCourseRes
import com.dorbetor.elearning.data.response.quiz.QuizStatus
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CourseRestApi {

    /**
     * This function and getOldAgentCourse hit the same video/course path but parse the body into
     * different shapes, List<NewAgentItem> versus OldAgentResponse, so the caller picks the one
     * that matches the body's shape.
     */
    @GET("video/course")
    suspend fun getNewAgentCourse(
        @Query("p") page: Int = 1
    ): Response<BaseResponse<List<NewAgentItem>>>

    @GET("video/course")
    suspend fun getOldAgentCourse(
        @Query("p") page: Int = 1
    ): Response<BaseResponse<OldAgentResponse>>

    @GET("video/lesson")
    suspend fun getCourse(
        @Query("course_id") course_id: String,
        @Query("p") page: Int = 1
    ): Response<BaseResponse<CourseResponse>>

    @GET("video/view")
    suspend fun viewVideo(
        @Query("video_id") video_id: String
    ): Response<BaseResponse<Any>>

    /**
     * Same path and query names as AppRestApi.saveVideoCache, but as a suspend call with a parsed
     * BaseResponse.
     */
    @GET("video/stop_watch")
    suspend fun stopWatch(
        @Query("lesson_id") lesson_id: String,
        @Query("mark") mark: Int,
        @Query("duration") duration: Int
    ): Response<BaseResponse<Any>>

    @GET("video/next-previous")
    suspend fun getPreNextCourse(
        @Query("order") order : Int
    ): Response<BaseResponse<PreNextCourseRes>>

    /**
     * Sends no parameters and sits under user/ rather than video/.
     */
    @GET("user/exam-status")
    suspend fun quizStatus(): Response<BaseResponse<QuizStatus>>

}
