/*
 * Fetches one notification's detail by id. getData wraps restApi.getDetail in a NetworkRequest,
 * launches its fetch in the caller's scope and returns the request's LiveData without waiting.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.notification.GetDataNotification
import com.dorbetor.elearning.data.restclient.NotificationApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

class DetailNotificationRepo(private val restApi: NotificationApi) {

    suspend fun getData(scope: CoroutineScope, id : String): LiveData<Resource<GetDataNotification>> {
        val request = object : NetworkRequest<GetDataNotification>() {
            override suspend fun createCall(): Response<BaseResponse<GetDataNotification>> =
                restApi.getDetail(
                    id
                )
        }
        // The fetch runs as a child of the caller's scope, so cancelling that scope also cancels
        // this fetch.
        scope.launch { request.fetchFromNetwork() }
        return request.asLiveData()
    }
}
