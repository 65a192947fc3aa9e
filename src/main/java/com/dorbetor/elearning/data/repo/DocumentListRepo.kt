/*
 * Fetches a searchable, paged document list. getDocumentList wraps the API call in a
 * NetworkRequest, starts that request in the caller's scope and returns its LiveData at once, so
 * results reach the observer later.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.base.BaseRepo
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.documentlist.DocumentListRes
import com.dorbetor.elearning.data.restclient.DocumentListApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

class DocumentListRepo(var resApi: DocumentListApi) : BaseRepo() {
    suspend fun getDocumentList(
        scope: CoroutineScope,
        search: String,
        page:Int
    ): LiveData<Resource<List<DocumentListRes>>> {

        val networkRequest = object : NetworkRequest<List<DocumentListRes>>() {
            override suspend fun createCall(): Response<BaseResponse<List<DocumentListRes>>> {
                // resApi is a var that is read when createCall runs, not when the request is
                // built, so reassigning it before then changes which API is called.
                return resApi.documentList(search,page)
            }
        }
        scope.launch { networkRequest.fetchFromNetwork() }
        return networkRequest.asLiveData()
    }
}
