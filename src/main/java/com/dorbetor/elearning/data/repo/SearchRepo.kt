/*
 * Runs a keyword course search through SearchRestApi and exposes the stored user flow. getSearch
 * wraps the call in a NetworkRequest, launches it in the caller's scope and returns its LiveData
 * of Resource without waiting for the fetch.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.data.restclient.SearchRestApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

class SearchRepo(private val rest: SearchRestApi,
                 private val userPreference: UserPreference) {

    private val user = userPreference.userFlow

    suspend fun getSearch(scope: CoroutineScope, keyword: String): LiveData<Resource<List<CourseItem>>> {
        val request = object : NetworkRequest<List<CourseItem>>() {
            override suspend fun createCall(): Response<BaseResponse<List<CourseItem>>> {
                // The keyword is passed on unchanged, with no trimming or empty check here, so an
                // empty keyword still reaches the endpoint.
                return rest.getSearch(keyword)
            }
        }

        scope.launch { request.fetchFromNetwork() }
        return request.asLiveData()
    }

    fun getUser() = user
}
