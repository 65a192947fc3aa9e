/*
 * Fetches a paged, search-filtered list of billers through BillerApi. The call is wrapped in a
 * NetworkRequest whose fetch runs in the caller's coroutine scope, and the request's LiveData is
 * returned straight away.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.base.BaseRepo
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.biller.BillerRes
import com.dorbetor.elearning.data.restclient.BillerApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

class BillerRepo(var resApi: BillerApi):BaseRepo(){

    /**
     * search and page are passed unchanged to resApi.biller, and the result reaches the caller
     * only through the returned LiveData.
     */
    suspend fun getBiller(scope: CoroutineScope,search:String,page:Int):LiveData<Resource<List<BillerRes>>>{

        val fetcher= object : NetworkRequest<List<BillerRes>>(){
            override suspend fun createCall(): Response<BaseResponse<List<BillerRes>>>
            = resApi.biller(search,page)
        }
        // launch does not wait, so the LiveData is handed back before the request finishes, and
        // cancelling scope also cancels the fetch.
        scope.launch {
            fetcher.fetchFromNetwork()
        }
        return fetcher.asLiveData()
    }
}
