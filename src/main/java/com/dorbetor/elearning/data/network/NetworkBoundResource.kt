package com.dorbetor.elearning.data.network

import androidx.lifecycle.MediatorLiveData
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * Two generic types:
 * - [ResultType]: Type for the Resource data.
 * - [RequestType]: Type for the API response.
 */
abstract class NetworkBoundResource<ResultType : Any, RequestType>(
    private val scope: CoroutineScope,
    private val isDirectResult: Boolean = false
) {

    /**
     * Holds the Resource given to observers; MediatorLiveData lets other LiveData sources feed it.
     */
    private val result = MediatorLiveData<Resource<ResultType>>()

}
