/*
 * Loads the exam history list from HistoryStudyApi: getList wraps the API call in a
 * NetworkRequest, starts its fetch in the caller's scope and returns the request's LiveData at
 * once.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.response.historyexam.GetDataHisExam
import com.dorbetor.elearning.data.restclient.HistoryStudyApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HisExamRepo(private val restApi: HistoryStudyApi) {
    suspend fun getList(scope: CoroutineScope): LiveData<Resource<List<GetDataHisExam>>> {
        val networkRequest = object : NetworkRequest<List<GetDataHisExam>>() {
            override suspend fun createCall() = restApi.getHisExamList()
        }
        // launch does not wait, so the returned LiveData may be observed before the fetch
        // finishes.
        scope.launch { networkRequest.fetchFromNetwork() }
        return networkRequest.asLiveData()
    }
}
