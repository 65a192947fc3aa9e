package com.dorbetor.elearning.data.network

import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.type.ApiResponse
import com.google.gson.Gson
import retrofit2.Response
import java.net.HttpURLConnection

object RetrofitRequest {

    /**
     * A thrown call gives ApiErrorResponse, an empty body ApiEmptyResponse, and an HTTP error
     * ApiExceptionResponse with the server's msg when its body has one.
     */
    suspend fun <T> handleNetworkRequest(call: suspend () -> Response<T>): ApiResponse<T> {
        val response = try {
            call()
        } catch (t: Throwable) {
            return ApiResponse.ApiErrorResponse(t)
        }
        if (response.isSuccessful) {
            val body = response.body()
            return if (body == null || response.code() == HttpURLConnection.HTTP_NO_CONTENT) ApiResponse.ApiEmptyResponse()
            else ApiResponse.ApiSuccessResponse(body)
        }
        val msg = try {
            Gson().fromJson(response.errorBody()?.charStream(), BaseResponse::class.java)?.message
        } catch (e: Exception) {
            null
        }
        return ApiResponse.ApiExceptionResponse(response.code(), msg)
    }
}
