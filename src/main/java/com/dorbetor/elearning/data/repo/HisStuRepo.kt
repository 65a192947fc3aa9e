/*
 * Loads the study history list from HistoryStudyApi in the same way: getList builds a
 * NetworkRequest, runs its fetch in the caller's scope and exposes the result as LiveData.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.response.historystudy.ListDataHistory
import com.dorbetor.elearning.data.restclient.HistoryStudyApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HisStuRepo(private val restApi: HistoryStudyApi) {
    suspend fun getList(scope: CoroutineScope): LiveData<Resource<List<ListDataHistory>>> {
        val networkRequest = object : NetworkRequest<List<ListDataHistory>>() {
            override suspend fun createCall() = restApi.getHisStudyList()
        }
        // The fetch runs in a new child coroutine of scope, so cancelling scope cancels it, and
        // the LiveData is returned before it completes.
        scope.launch { networkRequest.fetchFromNetwork() }
        return networkRequest.asLiveData()
    }
}
