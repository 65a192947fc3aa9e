/*
 * Loads the certificate list from CertificateListRestApi through a NetworkRequest. The fetch
 * starts in the caller-supplied scope, and the caller observes that request's LiveData for the
 * outcome.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.certificate.GetDataCertificate
import com.dorbetor.elearning.data.restclient.CertificateListRestApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

class CertificateRepo(internal val restApi:CertificateListRestApi) {


    /**
     * The call takes no filter or page, and each call builds a fresh NetworkRequest, so every
     * caller gets its own request and its own LiveData.
     */
    suspend fun getList(scope: CoroutineScope):LiveData<Resource<List<GetDataCertificate>>>{

        val fetcher=object :NetworkRequest<List<GetDataCertificate>>(){
            override suspend fun createCall(): Response<BaseResponse<List<GetDataCertificate>>>
            = restApi.getList()
        }
        // The fetch lives only as long as scope does, and the return below happens without waiting
        // for it.
        scope.launch {
            fetcher.fetchFromNetwork()
        }
        return fetcher.asLiveData()
    }
}
