/*
 * Loads a lesson's quiz and submits answers through QuizRestApi, choosing the old-agent or
 * new-agent endpoint by a flag, and exposes the stored user flow. Each call wraps its endpoint in
 * a NetworkRequest, starts it in the caller's coroutine scope and hands back that request's
 * LiveData of Resource.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.User
import com.dorbetor.elearning.base.BaseRepo
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.quiz.QuizResponse
import com.dorbetor.elearning.data.response.quiz.result.QuizResultResponse
import com.dorbetor.elearning.data.restclient.QuizRestApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.Response

class QuizRepo(private val restApi: QuizRestApi,
               private val userPreference: UserPreference) : BaseRepo() {

    /**
     * Read once at construction, so getUser returns this same flow instead of asking the
     * preference again.
     */
    private val user = userPreference.userFlow

    suspend fun getQuiz(scope: CoroutineScope,
                        lessonId: String,
                        isOldAgent: Boolean) : LiveData<Resource<QuizResponse>> {

        val request = object : NetworkRequest<QuizResponse>() {

            override suspend fun createCall(): Response<BaseResponse<QuizResponse>> {
                // isOldAgent picks the endpoint: true calls getQuizOldAgent(lessonId), false calls
                // getQuizNewAgent(lessonId) with the same lesson id.
                return if (isOldAgent)
                    restApi.getQuizOldAgent(lessonId)
                else
                    restApi.getQuizNewAgent(lessonId)
            }

        }

        // launch returns without waiting for the fetch to finish, so the caller gets the LiveData
        // at once and must observe it for the result.
        scope.launch { request.fetchFromNetwork() }

        return request.asLiveData()

    }

    fun getUser() : Flow<User> = user

    suspend fun submitQuiz(scope: CoroutineScope,
                           body: RequestBody,
                           isOldAgent: Boolean) : LiveData<Resource<QuizResultResponse>>{
        val request = object : NetworkRequest<QuizResultResponse>() {

            override suspend fun createCall(): Response<BaseResponse<QuizResultResponse>> {
                // Same flag rule as getQuiz: the one RequestBody goes to the old-agent or
                // new-agent submit endpoint.
                return if (isOldAgent)
                    restApi.submitQuizOldAgent(body)
                else
                    restApi.submitQuizNewAgent(body)
            }

        }

        scope.launch { request.fetchFromNetwork() }

        return request.asLiveData()
    }

}
