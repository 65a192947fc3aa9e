/*
 * Runs one network call and reports its outcome as Resource values through LiveData. A caller
 * invokes fetchFromNetwork from a coroutine. It posts Loading, then switches to the IO dispatcher
 * and runs createCall through RetrofitRequest.handleNetworkRequest. It maps success, error and
 * exception responses to Resource values, and some outcomes first publish an RxBus event on the
 * main thread. Every value goes through setValue, which also records it in latest.
 */
package com.dorbetor.elearning.data.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorbetor.elearning.R
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.type.ApiResponse.ApiErrorResponse
import com.dorbetor.elearning.data.type.ApiResponse.ApiExceptionResponse
import com.dorbetor.elearning.data.type.ApiResponse.ApiSuccessResponse
import com.dorbetor.elearning.data.type.ApiStatusType
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.util.rxbus.RxBus
import com.dorbetor.elearning.util.rxbus.RxEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Network Request that will only support observe operation and return direct result
 */
abstract class NetworkRequest<T> {

    val result = MutableLiveData<Resource<T>>()

    /**
     * The last value handed to result. postValue applies it on the main thread later, so after
     * fetchFromNetwork returns, result may not hold it yet; this does.
     */
    var latest: Resource<T>? = null
        private set

    /**
     * Subclasses supply the call; fetchFromNetwork runs it on the IO dispatcher, wrapped by
     * handleNetworkRequest.
     */
    abstract suspend fun createCall(): Response<BaseResponse<T>>

    /**
     * Compares against result.value, so a value equal to the current one is neither posted nor
     * recorded in latest. postValue lets this run from the IO dispatcher.
     */
    private fun setValue(newValue: Resource<T>) {
        if (result.value != newValue) {
            latest = newValue
            result.postValue(newValue)
        }
    }

    fun asLiveData(): LiveData<Resource<T>> = result

    suspend fun fetchFromNetwork() {
        // Loading is posted before the call starts, so observers can show progress while it runs.
        setValue(Resource.Loading())

        withContext(Dispatchers.IO) {
            val apiResponse = RetrofitRequest.handleNetworkRequest { createCall() }

            when (apiResponse) {
                is ApiSuccessResponse -> {
                    // The body's status code picks the branch. Error, Fail and AutoLogin are
                    // handled specially, and every other status becomes a Success carrying data,
                    // message and status.
                    when (ApiStatusType.fromCodeToType(apiResponse.body.status)) {
                        is ApiStatusType.Error -> {
                            // RxBus is published on the main thread.
                            withContext(Main) {
                                RxBus.publish(RxEvent.EventStatus2(apiResponse.body.message))
                            }
                            setValue(
                                Resource.Error(
                                    R.string.session_expired,
                                    apiResponse.body.message ?: ""
                                )
                            )
                        }

                        is ApiStatusType.Fail -> {
                            setValue(
                                Resource.Error(
                                    R.string.pls_try_again,
                                    apiResponse.body.message ?: ""
                                )
                            )
                        }

                        is ApiStatusType.AutoLogin -> {
                            // No Resource is posted here, so result and latest stay at Loading
                            // after the call.
                            withContext(Main) {
                                RxBus.publish(RxEvent.EventAutoLogin())
                            }
                        }

                        else -> {
                            setValue(
                                Resource.Success(
                                    apiResponse.body.data,
                                    apiResponse.body.message,
                                    apiResponse.body.status
                                )
                            )
                        }
                    }
                }

                is ApiErrorResponse -> {
                    // These defaults feed the fallback branch. That branch replaces only the
                    // title, giving Error(pls_try_again, connection_timeout).
                    var titleErrorResId = R.string.pls_check_network
                    var msgErrorResId = R.string.connection_timeout
                    // A CancellationException posts nothing, leaving result at Loading.
                    when (apiResponse.throwable) {
                        is CancellationException -> {
                            // ignore, do nothing
                        }

                        is UnknownHostException, is ConnectException -> {
                            // Unreachable-host and refused-connection failures are reported as
                            // having no network, with both the title and the message replaced.
                            msgErrorResId = R.string.pls_check_network
                            titleErrorResId = R.string.no_network_title
                            setValue(
                                Resource.Error(
                                    titleErrorResId,
                                    msgErrorResId
                                )
                            )
                        }

                        else -> {
                            titleErrorResId = R.string.pls_try_again
                            setValue(
                                Resource.Error(
                                    titleErrorResId,
                                    msgErrorResId
                                )
                            )
                        }
                    }

                }

                is ApiExceptionResponse -> {
                    val msg = R.string.cannot_connect
                    // On a 401 response the session-expired event is published on the main thread
                    // before Unauthorized is posted.
                    if (apiResponse.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        val msgUnauthorized = R.string.pls_sign_in_again
                        val msgTitle = R.string.session_expired
                        withContext(Main) {
                            RxBus.publish(RxEvent.EventSessionExpired())
                        }
                        setValue(Resource.Unauthorized(msgTitle, msgUnauthorized))
                    } else if (apiResponse.code == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                        // A 500 response always shows the cannot_connect message and ignores the
                        // response's own message.
                        setValue(
                            Resource.Error(
                                R.string.pls_try_again,
                                msg,
                                apiResponse.code
                            )
                        )
                    } else {
                        // Other codes prefer the response's msg. For example, a 404 with a null
                        // msg becomes Error(pls_try_again, cannot_connect, 404).
                        setValue(Resource.Error(R.string.pls_try_again, apiResponse.msg ?: msg, apiResponse.code))
                    }
                }

                else -> {}
            }
        }

    }

}
