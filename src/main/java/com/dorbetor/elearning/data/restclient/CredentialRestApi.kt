/*
 * Declares account calls: register and login post a multipart form and both parse into
 * RegisterResponse, photo change posts multipart data, and home fetches a HomeResponse payload.
 */
package com.dorbetor.elearning.data.restclient

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.ChangePhotoResponse
import com.dorbetor.elearning.data.response.HomeResponse
import com.dorbetor.elearning.data.response.credential.RegisterResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CredentialRestApi {

    @POST("user/register")
    suspend fun onRegister(
        @Body body: MultipartBody
    ): Response<BaseResponse<RegisterResponse>>

    @POST("user/login")
    suspend fun onLogin(
        @Body body: MultipartBody
    ): Response<BaseResponse<RegisterResponse>>

    /**
     * The body type is nullable here, unlike the other multipart posts in this interface.
     */
    @POST("user/change-photo")
    suspend fun changePhoto(
        @Body body: MultipartBody?
    ): Response<BaseResponse<ChangePhotoResponse>>

    @GET("home")
    suspend fun getHome(
    ): Response<BaseResponse<HomeResponse>>
}
