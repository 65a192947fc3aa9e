/*
 * Wraps the credential REST endpoints and the stored user. Each network method builds a one-off
 * NetworkRequest around a single restApi call, launches its fetch in the caller's CoroutineScope
 * and returns that request's LiveData at once, so observers see results as the request publishes
 * them. Login and register then pass the fetched data to UserPreference, which getUser exposes as
 * a Flow and clearUser empties.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.User
import com.dorbetor.elearning.base.BaseRepo
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.HomeResponse
import com.dorbetor.elearning.data.response.credential.RegisterResponse
import com.dorbetor.elearning.data.restclient.CredentialRestApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.Response

class CredentialRepo(
    private val restApi: CredentialRestApi,
    private val userPreference: UserPreference
) : BaseRepo() {
    /**
     * Returns the preference flow itself, so collectors also see later stores and clears made
     * through this repo.
     */
    fun getUser(): Flow<User> = userPreference.userFlow

    fun clearUser(scope: CoroutineScope) {
        // launch returns at once, so the clear may still be pending when clearUser returns, and it
        // does not run if the scope is already cancelled.
        scope.launch {
            userPreference.clearUser()
        }
    }

    suspend fun getHome(scope: CoroutineScope): LiveData<Resource<HomeResponse>> {
        val request = object : NetworkRequest<HomeResponse>() {
            override suspend fun createCall(): Response<BaseResponse<HomeResponse>> = restApi.getHome()
        }
        // The fetch is launched rather than awaited, so the LiveData below is returned before the
        // call completes.
        scope.launch { request.fetchFromNetwork() }
        return request.asLiveData()
    }

    suspend fun onLogin(scope: CoroutineScope, body: MultipartBody): LiveData<Resource<RegisterResponse>> {
        val request = object : NetworkRequest<RegisterResponse>() {
            override suspend fun createCall(): Response<BaseResponse<RegisterResponse>> = restApi.onLogin(body)
        }
        scope.launch {
            request.fetchFromNetwork()
            // This runs only after fetchFromNetwork returns in this coroutine. It stores the data
            // of the result it set, or null if it set none.
            userPreference.storeUser(request.latest?.data)
        }
        return request.asLiveData()
    }

    suspend fun onRegister(scope: CoroutineScope, body: MultipartBody): LiveData<Resource<RegisterResponse>> {
        val request = object : NetworkRequest<RegisterResponse>() {
            override suspend fun createCall(): Response<BaseResponse<RegisterResponse>> = restApi.onRegister(body)
        }
        scope.launch {
            request.fetchFromNetwork()
            userPreference.storeUser(request.latest?.data)
        }
        return request.asLiveData()
    }
}
