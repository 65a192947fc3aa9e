/*
 * Declares two parallel quiz flows, one under quiz/lesson and one under quiz/certificate; each
 * fetches a QuizResponse by lesson_id and submits answers for a QuizResultResponse.
 */
package com.dorbetor.elearning.data.restclient

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.quiz.QuizResponse
import com.dorbetor.elearning.data.response.quiz.result.QuizResultResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface QuizRestApi {

    @GET("quiz/lesson")
    suspend fun getQuizOldAgent(
        @Query("lesson_id") lesson_id: String
    ): Response<BaseResponse<QuizResponse>>

    /**
     * Submission takes a raw RequestBody rather than a MultipartBody, so the caller sets its
     * content type and encoding.
     */
    @POST("quiz/lesson/result")
    suspend fun submitQuizOldAgent(
        @Body body: RequestBody
    ): Response<BaseResponse<QuizResultResponse>>

    @GET("quiz/certificate")
    suspend fun getQuizNewAgent(
        @Query("lesson_id") lesson_id: String
    ): Response<BaseResponse<QuizResponse>>

    /**
     * Uses the same body and result types as the lesson submit; only the path differs.
     */
    @POST("quiz/certificate/result")
    suspend fun submitQuizNewAgent(
        @Body body: RequestBody
    ): Response<BaseResponse<QuizResultResponse>>

}
