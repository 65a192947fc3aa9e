/*
 * Fetches one page of notifications from NotificationApi by wrapping the call in a NetworkRequest,
 * whose fetch starts in the caller's scope while its LiveData is returned straight away.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.response.notification.GetDataNotification
import com.dorbetor.elearning.data.restclient.NotificationApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ListNotificationRepo(private val restApi: NotificationApi) {
    suspend fun getList(
        scope: CoroutineScope,
        page:Int
    ): LiveData<Resource<List<GetDataNotification>>> {
        // Each call builds a new request object, so every page request gets its own LiveData and
        // separate calls do not share results.
        val networkRequest = object : NetworkRequest<List<GetDataNotification>>() {
            // page is captured by this request and passed to the API unchanged.
            override suspend fun createCall() = restApi.getList(page)
        }
        scope.launch { networkRequest.fetchFromNetwork() }
        return networkRequest.asLiveData()
    }
}
