/*
 * Exposes forum posting, listing and removal as LiveData. Each method builds an anonymous
 * NetworkRequest that captures its arguments and calls one ForumRestApi endpoint. It then launches
 * the fetch in the given scope and returns the request's LiveData straight away. Callers observe
 * that LiveData for the Resource result, and the scope they pass decides how long the fetch may
 * run.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.favorite.FavoriteItem
import com.dorbetor.elearning.data.response.forum.DataForum
import com.dorbetor.elearning.data.restclient.ForumRestApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.Response

class ForumRepo(private val restApi: ForumRestApi) {

    suspend fun addText(scope: CoroutineScope, body: MultipartBody): LiveData<Resource<DataForum>> {

        val networkRequest = object : NetworkRequest<DataForum>() {
            override suspend fun createCall(): Response<BaseResponse<DataForum>> {
                return restApi.addForumApi(body)
            }
        }
        // The fetch runs in the caller's scope, so its coroutine is cancelled together with that
        // scope, even if no response has arrived yet.
        scope.launch { networkRequest.fetchFromNetwork() }
        return networkRequest.asLiveData()
    }

    /**
     * lessonId and page go to restApi.getList as given, with no check here.
     */
    suspend fun getList(scope: CoroutineScope, lessonId:String,page:Int): LiveData<Resource<List<DataForum>>> {

        val networkRequest = object : NetworkRequest<List<DataForum>>() {
            override suspend fun createCall(): Response<BaseResponse<List<DataForum>>> {
                return restApi.getList(lessonId,page)
            }
        }
        scope.launch { networkRequest.fetchFromNetwork() }
        return networkRequest.asLiveData()
    }

    suspend fun removeForum(scope: CoroutineScope,body: MultipartBody):
            LiveData<Resource<FavoriteItem>>{
        // The removal result is typed as FavoriteItem, the same type FavoriteRepo.removeFavorite
        // returns, so callers read it through that model.
        val networkRequest = object : NetworkRequest<FavoriteItem>(){
            override suspend fun createCall(): Response<BaseResponse<FavoriteItem>> {
                return restApi.removeForumApi(body)
            }
        }
        scope.launch { networkRequest.fetchFromNetwork() }
        return networkRequest.asLiveData()
    }

}
