/*
 * Loads pages of items from the network for the Paging library, with integer page numbers as keys.
 * Both the initial load and later loads go through loadDataItems, which takes a request from
 * getRequest, starts the fetch in the given scope and observes its results. On success, the page's
 * items and currentPage + 1 reach the Paging callback. Each result is also copied into
 * networkState on the main thread. An error stores a refetch that retryDataItem can run later.
 */
package com.dorbetor.elearning.data.paging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PageKeyedDataSource

import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.type.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BasePageKeyedDataSource<T>(private val scope: CoroutineScope) :  PageKeyedDataSource<Int, T>(){
    /**
     * Set only when a request reports Error, so it always refetches the most recent failed
     * request.
     */
    var retry: (() -> Unit)? = null

    var networkState = MutableLiveData<Resource<BasePagingResponse<T>>>()

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        // params.key is the next page number that an earlier success reported.
        loadDataItems(params.key, getRequest(params.requestedLoadSize, params.key)) { list, key ->
            if (list != null) {
                callback.onResult(list, key)
            }
        }

    }

    open fun loadDataItems(page: Int, request: NetworkRequest<BasePagingResponse<T>>, completion: (List<T>?, Int) -> Unit) {
        // Mirror the request's result into networkState on the main thread
        scope.launch(Dispatchers.Main) {
            request.result.observeForever(object : Observer<Resource<BasePagingResponse<T>>> {
                override fun onChanged(resource: Resource<BasePagingResponse<T>>?) {
                    networkState.postValue(resource)
                }

            })
        }

        scope.launch {
            request.fetchFromNetwork()
            request.asLiveData().observeForever(object : Observer<Resource<BasePagingResponse<T>>> {
                override fun onChanged(resource: Resource<BasePagingResponse<T>>?) {
                    if (resource is Resource.Success) {
                        // If currentPage is 3, nextPage is 4, which becomes the key for the next
                        // loadAfter.
                        val nextPage = resource.data?.run {
                            this@run.currentPage + 1
                        }
                        resource.data?.run {
                            this.data?.run {
                                // Runs only when both the response and its item list are non-null;
                                // otherwise no result is delivered.
                                completion(this, nextPage!!)
                            }
                        }
                    } else if (resource is Resource.Error) {
                        retry = {
                            scope.launch {
                                request.fetchFromNetwork()
                            }
                        }
                    }
                }
            })
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, T>
    ) {
        loadDataItems(0, getRequest(params.requestedLoadSize)) { list, key ->
            if (list != null) {
                // The first page reports 1 as its previous key and the response's next page as its
                // next key.
                callback.onResult(list, 1, key)
            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        // do nothing
    }

    fun retryDataItem() {
        retry?.invoke()
    }

    /**
     * loadInitial leaves out page, so its request uses the default of 1.
     */
    abstract fun getRequest(loadSize: Int, page: Int = 1): NetworkRequest<BasePagingResponse<T>>
}
