/*
 * Exposes the favorite endpoints of FavoriteRestApi as LiveData streams. Each method defines a
 * one-off NetworkRequest whose createCall delegates to restApi, launches its fetch in the caller's
 * scope and returns its LiveData without waiting. Cancelling that scope also cancels the pending
 * fetch.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.favorite.FavoriteItem
import com.dorbetor.elearning.data.restclient.FavoriteRestApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.Response

class FavoriteRepo(private val restApi: FavoriteRestApi){

    /**
     * page is passed to restApi.getList unchanged, with no range check here.
     */
    suspend fun getList(scope: CoroutineScope, page:Int): LiveData<Resource<List<FavoriteItem>>> {

        val networkRequest = object : NetworkRequest<List<FavoriteItem>>() {
            override suspend fun createCall(): Response<BaseResponse<List<FavoriteItem>>> {
                return restApi.getList(page)
            }
        }
        // launch returns immediately, so the LiveData below is handed out before the fetch has
        // produced anything.
        scope.launch { networkRequest.fetchFromNetwork() }
        return networkRequest.asLiveData()
    }

    suspend fun removeFavorite(scope: CoroutineScope,body: MultipartBody):
            LiveData<Resource<FavoriteItem>>{
        val networkRequest = object : NetworkRequest<FavoriteItem>(){
            override suspend fun createCall(): Response<BaseResponse<FavoriteItem>> {
                // The multipart body is passed through as the caller built it, and this repo adds
                // no fields of its own.
                return restApi.removeFavApi(body)
            }
        }
        scope.launch { networkRequest.fetchFromNetwork() }
        return networkRequest.asLiveData()
    }

}
