/*
 * Adds, lists and deletes forum comments through CommentApi. Every method follows the same
 * pattern: an anonymous NetworkRequest binds one API call in createCall, fetchFromNetwork is
 * launched in the caller's scope, and the request's LiveData is returned without waiting. Results
 * therefore reach callers only by observing that LiveData.
 */
package com.dorbetor.elearning.data.repo

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.comment.CommentItem
import com.dorbetor.elearning.data.response.comment.CommentRes
import com.dorbetor.elearning.data.response.comment.DataNoRes
import com.dorbetor.elearning.data.restclient.CommentApi
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.Response

class CommentRepo(internal val restApi: CommentApi) {

    /**
     * body is a multipart form built by the caller and forwarded untouched to restApi.addComment.
     */
    suspend fun addComment(scope: CoroutineScope,body:MultipartBody):LiveData<Resource<CommentItem>>{

        val fetcher=object :NetworkRequest<CommentItem>(){
            override suspend fun createCall(): Response<BaseResponse<CommentItem>>
                    = restApi.addComment(body)
        }

        scope.launch {
            fetcher.fetchFromNetwork()
        }
        return fetcher.asLiveData()
    }

    /**
     * forumId and page go straight to restApi.commentList, and each page request gets its own
     * NetworkRequest and LiveData.
     */
    suspend fun commentList(scope: CoroutineScope,forumId: String,page: Int):LiveData<Resource<CommentRes>>{

        val fetcher=object :NetworkRequest<CommentRes>(){
            override suspend fun createCall(): Response<BaseResponse<CommentRes>>
                    = restApi.commentList(forumId,page)
        }

        scope.launch {
            fetcher.fetchFromNetwork()
        }
        return fetcher.asLiveData()
    }

    /**
     * Deletion also takes a caller-built multipart body rather than a plain id, and its result
     * type is DataNoRes.
     */
    suspend fun deleteComment(scope: CoroutineScope,body:MultipartBody):LiveData<Resource<DataNoRes>>{

        val fetcher=object :NetworkRequest<DataNoRes>(){
            override suspend fun createCall(): Response<BaseResponse<DataNoRes>>
            = restApi.deleteComment(body)
        }
        scope.launch {
            fetcher.fetchFromNetwork()
        }

        return fetcher.asLiveData()
    }
}
