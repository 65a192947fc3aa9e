/*
 * Declares a single suspend GET that returns the certificate list wrapped in BaseResponse, with no
 * paging or filter parameters.
 */
package com.dorbetor.elearning.data.restclient

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.certificate.GetDataCertificate
import retrofit2.Response
import retrofit2.http.GET

interface CertificateListRestApi {

    @GET("certificate")
    suspend fun getList(): Response<BaseResponse<List<GetDataCertificate>>>

}
