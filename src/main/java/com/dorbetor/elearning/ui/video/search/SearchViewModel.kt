/*
 * Turns keywords pushed by loadSearch into a stream of search results from SearchRepo and exposes
 * the current user as a Flow.
 */
package com.dorbetor.elearning.ui.video.search

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorbetor.elearning.User
import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.SearchRepo
import com.dorbetor.elearning.data.response.agent.CourseItem
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.flow.Flow

class SearchViewModel @Inject constructor(
    private val repo: SearchRepo,
) : BaseViewModel() {

    private val _keyword = MutableLiveData<String>()
    val user: Flow<User> = repo.getUser()
    /**
     * Each new keyword replaces the previous repository LiveData as the source, so only the latest
     * search reaches observers.
     */
    val search: LiveData<Resource<List<CourseItem>>> = _keyword.switchMap {
        liveData {
            emitSource(repo.getSearch(viewModelScope, it))
        }
    }

    fun loadSearch(keyword: String?) {
        // Null or empty input becomes the text "null", so _keyword never holds an empty value.
        _keyword.value = if (keyword.isNullOrEmpty()) "null" else keyword
    }

}
