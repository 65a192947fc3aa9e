/*
 * View model bound to the offline video layout; it takes a FavoriteRepo without keeping it, and
 * its two fields stay private.
 */
package com.dorbetor.elearning.ui.download.videooffline

import androidx.lifecycle.MutableLiveData
import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.FavoriteRepo

class VideoOfflineViewModel(repo: FavoriteRepo) : BaseViewModel() {

    private val videoOfflineList: MutableList<Any> = mutableListOf()
    private val _stateUiVideoOffline = MutableLiveData(true)
}
