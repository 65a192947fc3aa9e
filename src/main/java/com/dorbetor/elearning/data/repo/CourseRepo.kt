package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.User
import com.dorbetor.elearning.base.BaseRepo
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.request.FavoriteRq
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.agent.CourseResponse
import com.dorbetor.elearning.data.response.agent.NewAgentItem
import com.dorbetor.elearning.data.response.agent.OldAgentResponse
import com.dorbetor.elearning.data.response.agent.PreNextCourseRes
import com.dorbetor.elearning.data.response.favorite.FavoriteItem
import com.dorbetor.elearning.data.response.quiz.QuizStatus
import com.dorbetor.elearning.data.restclient.CourseRestApi
import com.dorbetor.elearning.data.restclient.FavoriteRestApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Wraps each course and favorite endpoint in a NetworkRequest. Each fetch runs in a coroutine
 * scope that the caller passes in, so it lives only as long as that scope.
 */
class CourseRepo(
    private val restApi: CourseRestApi,
    private val favRestApi:FavoriteRestApi,
    private val userPreference: UserPreference
) : BaseRepo(){
    /**
     * With no user stored, this flow emits the default (empty) user.
     */
    val user: Flow<User> =  userPreference.userFlow

     /**
      * The result is not returned directly. It arrives through the returned LiveData, which is
      * handed back before the request has finished.
      */
     suspend fun getCourse(scope : CoroutineScope,courseId: String): LiveData<Resource<CourseResponse>> {

          val networkRequest = object : NetworkRequest<CourseResponse>() {
                override suspend fun createCall(): Response<BaseResponse<CourseResponse>> {
                    return restApi.getCourse(courseId)
                }
            }

            // The fetch is launched, not awaited, so this method returns at once. Cancelling the
            // caller's scope also cancels the fetch.
            scope.launch {
                networkRequest.fetchFromNetwork()
            }

            return networkRequest.asLiveData()
        }

    suspend fun viewVideo(scope : CoroutineScope,video_id : String): LiveData<Resource<Any>>{
        val networkRequest = object : NetworkRequest<Any>() {
            override suspend fun createCall(): Response<BaseResponse<Any>> {
                 return restApi.viewView(video_id)
            }
        }
        // This is the same launch-and-return pattern as getCourse. The fetch is tied to the
        // caller's scope.
        scope.launch {
            networkRequest.fetchFromNetwork()
        }
        return networkRequest.asLiveData()
    }

    /**
     * The order value is passed through unchanged, and the server picks the neighbouring courses
     * from it.
     */
    suspend fun getPreNextCourse(scope : CoroutineScope,order : Int): LiveData<Resource<PreNextCourseRes>>{
        val networkRequest = object : NetworkRequest<PreNextCourseRes>() {
            override suspend fun createCall(): Response<BaseResponse<PreNextCourseRes>> {
                return restApi.getPreNextCourse(order)
            }
        }
        scope.launch {
            networkRequest.fetchFromNetwork()
        }
        return networkRequest.asLiveData()
    }

   suspend fun quizStatus(scope : CoroutineScope): LiveData<Resource<QuizStatus>>{
        val networkRequest = object: NetworkRequest<QuizStatus>() {
            override suspend fun createCall(): Response<BaseResponse<QuizStatus>> {
               return restApi.quizStatus()
            }
        }
        scope.launch {
            networkRequest.fetchFromNetwork()
        }
        return networkRequest.asLiveData()
    }

    suspend fun getOldAgentCourse(scope : CoroutineScope): LiveData<Resource<OldAgentResponse>>{
        val networkRequest = object : NetworkRequest<OldAgentResponse>() {
            override suspend fun createCall(): Response<BaseResponse<OldAgentResponse>> {
                return restApi.getOldAgentCourse()
            }
        }
        scope.launch {
            networkRequest.fetchFromNetwork()
        }
        return networkRequest.asLiveData()
    }

    suspend fun getNewAgentCourse(scope : CoroutineScope): LiveData<Resource<List<NewAgentItem>>>{
        val networkRequest = object : NetworkRequest<List<NewAgentItem>>() {
            override suspend fun createCall(): Response<BaseResponse<List<NewAgentItem>>> {
                return restApi.getNewAgentCourse()
            }
        }
        scope.launch {
            networkRequest.fetchFromNetwork()
        }
        return networkRequest.asLiveData()
    }

    suspend fun addFavorite(scope : CoroutineScope,lessonId: String): LiveData<Resource<Any>>{
        val networkRequest = object : NetworkRequest<Any>() {
            override suspend fun createCall(): Response<BaseResponse<Any>> {
                // The multipart body is built inside createCall, so it is rebuilt from lessonId
                // each time the call is made.
                val req = FavoriteRq.Builder().lessonIdRef(lessonId).build()

                return favRestApi.addFavorite(req.buildMultipartBody())
            }
        }
        scope.launch {
            networkRequest.fetchFromNetwork()
        }
        return networkRequest.asLiveData()
    }

    suspend fun removeFavorite(scope : CoroutineScope,lessonId: String): LiveData<Resource<FavoriteItem>>{
        val networkRequest = object : NetworkRequest<FavoriteItem>() {
            override suspend fun createCall(): Response<BaseResponse<FavoriteItem>> {
                // This uses the same request shape as addFavorite, but the response is typed as a
                // FavoriteItem instead of Any.
                val req = FavoriteRq.Builder().lessonIdRef(lessonId).build()
                return favRestApi.removeFavApi(req.buildMultipartBody())
            }
        }
        scope.launch {
            networkRequest.fetchFromNetwork()
        }
        return networkRequest.asLiveData()
    }

}
