/*
 * Turns writes to trigger LiveData fields into repository calls for the discussion screen: an Int
 * set on _chatList or _loadMoreList fetches a list, and doOnClick builds an AddChatRq and posts it
 * to _addChat. Each result LiveData switches to a new repo source for every trigger, so observers
 * only see the latest request's result. getChatList and addChat are wrapped in toSingleEvent;
 * getInfiniteScrollList is not.
 */
package com.dorbetor.elearning.ui.discuss

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.DiscussRepo
import com.dorbetor.elearning.data.request.discuss.AddChatRq
import com.dorbetor.elearning.data.response.discuss.DiscussItem
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.util.extensions.toSingleEvent

class DiscussViewModel(val repo: DiscussRepo) : BaseViewModel() {

    val message = MutableLiveData<String>()

    //  Handle call get chat list
    val _chatList = MutableLiveData<Int>()
    val getChatList: LiveData<Resource<List<DiscussItem>>> = _chatList.switchMap {
        liveData { emitSource(repo.getList(viewModelScope, it)) }
    }.toSingleEvent()

//  Pagination
    val _loadMoreList = MutableLiveData<Int>()
    /**
     * Uses the same repo.getList call as getChatList but on its own trigger.
     */
    val getInfiniteScrollList: LiveData<Resource<List<DiscussItem>>> = _loadMoreList.switchMap {
        liveData { emitSource(repo.getList(viewModelScope, it)) }
    }

//  Handle call add chat
    val _addChat = MutableLiveData<AddChatRq>()
    val addChat: LiveData<Resource<DiscussItem>> = _addChat.switchMap {
        liveData { emitSource(repo.addChat(viewModelScope, it.buildMultipartBody())) }
    }.toSingleEvent()

    fun doOnClick(type: String, text: String, pathPhoto: String, pathSound: String, duration: String) {
        val rq = AddChatRq.Builder()
            .textRef(text)
            .typeRef(type)
            .photoRef(pathPhoto)
            .soundRef(pathSound)
            .durationRef(duration)
        // Only "text" messages are checked; photo or sound types are posted whatever their text.
        if (type == "text") {
            //  Check length message
            if (text.isEmpty() || text.length <= 0 || text == "null") {
                // Empty text or the literal "null" posts nothing, so addChat does not emit.
                return
            } else {
                this._addChat.value = rq.build()
            }
        } else {
            this._addChat.value = rq.build()
        }
    }
}
