/*
 * Posts discussion messages and loads pages of them. Both methods follow one pattern: an anonymous
 * NetworkRequest wraps a single ChatListRestApi call, its fetch is launched in the caller's
 * CoroutineScope, and the request's LiveData is returned immediately for observers.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.discuss.DiscussItem
import com.dorbetor.elearning.data.restclient.ChatListRestApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.Response

class DiscussRepo(private val restApi: ChatListRestApi) {

    /**
     * Sends a new chat item built from the multipart body. Each call creates a new request, so
     * repeated calls send the body again and return separate LiveData objects.
     */
    suspend fun addChat(scope: CoroutineScope, body : MultipartBody): LiveData<Resource<DiscussItem>> {
        val request = object : NetworkRequest<DiscussItem>() {
            override suspend fun createCall(): Response<BaseResponse<DiscussItem>> =
                restApi.addChat(body)
        }
        scope.launch { request.fetchFromNetwork() }
        return request.asLiveData()
    }

    /**
     * page is passed straight to getList with no range check here.
     */
    suspend fun getList(scope: CoroutineScope, page: Int): LiveData<Resource<List<DiscussItem>>> {
        val request = object : NetworkRequest<List<DiscussItem>>() {
            override suspend fun createCall(): Response<BaseResponse<List<DiscussItem>>> =
                restApi.getList(page)
        }
        scope.launch { request.fetchFromNetwork() }
        return request.asLiveData()
    }
}
