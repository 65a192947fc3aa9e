/*
 * Turns trigger values into favorites requests for the UI: posting a page number or removal
 * request to an underscore field makes switchMap start a liveData block that forwards the
 * repository's result. Each new trigger value replaces the previous source, so observers see only
 * the latest request's results.
 */
package com.dorbetor.elearning.ui.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.FavoriteRepo
import com.dorbetor.elearning.data.request.FavoriteRq
import com.dorbetor.elearning.data.response.favorite.FavoriteItem
import com.dorbetor.elearning.data.type.Resource

class FavoriteViewModel(val repo: FavoriteRepo) : BaseViewModel() {
    val _favoriteList = MutableLiveData<Int>()
    /**
     * Separate page trigger, so loading more pages leaves the source behind getFavoriteList
     * untouched.
     */
    val _infiniteScrollList = MutableLiveData<Int>()
    val _removeFavorite = MutableLiveData<FavoriteRq>()

    val getFavoriteList: LiveData<Resource<List<FavoriteItem>>> = _favoriteList.switchMap { page ->
        liveData {
            this.emitSource(repo.getList(viewModelScope, page))
        }
    }

    val getInfiniteScrollList: LiveData<Resource<List<FavoriteItem>>> = _infiniteScrollList.switchMap { page ->
        liveData {
            this.emitSource(repo.getList(viewModelScope, page))
        }
    }

    val removeFavorite: LiveData<Resource<FavoriteItem>> = _removeFavorite.switchMap { rq ->
        liveData {
            // The multipart body is built from the posted request each time a removal is
            // triggered.
            this.emitSource(repo.removeFavorite(viewModelScope, rq.buildMultipartBody()))
        }
    }
}
