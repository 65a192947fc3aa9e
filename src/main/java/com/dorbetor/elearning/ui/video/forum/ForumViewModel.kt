/*
 * Turns request objects posted to trigger LiveData into repository results for a lesson forum.
 * Each public stream uses switchMap on its trigger, so a new request drops the previous source and
 * starts a fresh repo call in viewModelScope. Observers then receive the Resource values that the
 * repo emits.
 */
package com.dorbetor.elearning.ui.video.forum

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.ForumRepo
import com.dorbetor.elearning.data.request.forum.AddForumRq
import com.dorbetor.elearning.data.request.forum.ListForumRq
import com.dorbetor.elearning.data.request.forum.RemoveForumRq
import com.dorbetor.elearning.data.response.favorite.FavoriteItem
import com.dorbetor.elearning.data.response.forum.DataForum
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.util.extensions.toSingleEvent

class ForumViewModel(private val repo : ForumRepo) : BaseViewModel(){

    val _forumList = MutableLiveData<ListForumRq>()
    val _infiniteScrollList = MutableLiveData<ListForumRq>()

    val _removeList = MutableLiveData<RemoveForumRq>()

    var message = MutableLiveData<String>()

    private val _addForum = MutableLiveData<AddForumRq>()

    /**
     * Only the latest ListForumRq's lessonId and page feed this list.
     */
    val getForumList: LiveData<Resource<List<DataForum>>> = _forumList.switchMap {
        liveData<Resource<List<DataForum>>> {
            this.emitSource(repo.getList(viewModelScope, it.lessonId, it.page))
        }
    }

    /**
     * This makes the same getList call as getForumList, but its own trigger lets paging requests
     * be observed apart from the main list.
     */
    val getInfiniteScrollList: LiveData<Resource<List<DataForum>>> = _infiniteScrollList.switchMap {
        liveData<Resource<List<DataForum>>> {
            this.emitSource(repo.getList(viewModelScope, it.lessonId, it.page))
        }
    }

    // Delivered once per posted value
    val addChat: LiveData<Resource<DataForum>> = _addForum.switchMap {
        liveData<Resource<DataForum>> {
            this.emitSource(repo.addText(viewModelScope, it.buildMultipartBody()))
        }
    }.toSingleEvent()


    val removeForum: LiveData<Resource<FavoriteItem>> = _removeList.switchMap {
        liveData<Resource<FavoriteItem>> {
            this.emitSource(repo.removeForum(viewModelScope, it.buildMultipartBody()))
        }
    }




    /**
     * setting value must happen on the main thread, and each call starts a new addText request.
     */
    fun addForum(rq: AddForumRq) {
        _addForum.value = rq
    }

    fun refreshAgain() {
        // Reassigning the current value fires switchMap again, which re-runs getList with the same
        // lessonId and page. This needs a request already set in _forumList.
        _forumList.value = _forumList.value
    }
}
