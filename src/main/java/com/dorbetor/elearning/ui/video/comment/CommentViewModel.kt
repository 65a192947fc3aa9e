/*
 * Exposes comment listing, paging, posting and deletion as LiveData streams driven by input
 * LiveData values. Posting to _forumId, _infiniteScroll, _addCommentRq (via setAddCommentRq) or
 * _deleteCommentRq makes the matching switchMap start a liveData block that forwards the repo's
 * result source within viewModelScope. Each result stream then passes through toSingleEvent.
 */
package com.dorbetor.elearning.ui.video.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.CommentRepo
import com.dorbetor.elearning.data.request.comment.AddCommentRq
import com.dorbetor.elearning.data.request.comment.DeleteCommentRq
import com.dorbetor.elearning.data.response.comment.CommentItem
import com.dorbetor.elearning.data.response.comment.CommentRes
import com.dorbetor.elearning.data.response.comment.DataNoRes
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.util.extensions.toSingleEvent

class CommentViewModel(private val repo: CommentRepo) : BaseViewModel() {

    var forumId: String? = null
    val _forumId = MutableLiveData<String>()
    val _infiniteScroll = MutableLiveData<String>()
    var text = MutableLiveData<String>()
    /**
     * Shared by commentList and infiniteScroll, so it must be set before the trigger is posted;
     * for example, setting 2 and then posting a forum id fetches page 2.
     */
    var page: Int = 1

    private val _addCommentRq = MutableLiveData<AddCommentRq>()
    fun setAddCommentRq(rq: AddCommentRq) {
        _addCommentRq.value = rq
    }
    val _deleteCommentRq = MutableLiveData<DeleteCommentRq>()

    /**
     * switchMap drops the previous source when a new id arrives, so only the latest request's
     * results reach observers.
     */
    val commentList = _forumId.switchMap {
        liveData {
            emitSource(repo.commentList(viewModelScope, it, page))
        }
    }.toSingleEvent()

    val addComment = _addCommentRq.switchMap {
        liveData {
            emitSource(repo.addComment(viewModelScope, it.buildMultipartBody()))
        }
    }.toSingleEvent()

    val deleteComment = _deleteCommentRq.switchMap {
        liveData {
            emitSource(repo.deleteComment(viewModelScope, it.buildMultipartBody()))
        }
    }.toSingleEvent()

    // Loads further comment pages; page is read when the request starts.
    val infiniteScroll = _infiniteScroll.switchMap {
        liveData { emitSource(repo.commentList(viewModelScope, it, page)) }
    }.toSingleEvent()

}
