/*
 * Turns each value set on _studyList into a fresh repository request whose results flow out
 * through getList. The Int value is never read; only the act of setting it matters.
 */
package com.dorbetor.elearning.ui.history.study

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.HisStuRepo
import com.dorbetor.elearning.data.response.historystudy.ListDataHistory
import com.dorbetor.elearning.data.type.Resource
import javax.inject.Inject

class HistoryStudyViewModel @Inject constructor(
    repo: HisStuRepo
) : BaseViewModel() {

    val _studyList: MutableLiveData<Int> = MutableLiveData()

    val getList: LiveData<Resource<List<ListDataHistory>>> = _studyList.switchMap {
        liveData {
            // emitSource forwards every Resource the repository's LiveData emits, and the request
            // runs in viewModelScope.
            emitSource(repo.getList(viewModelScope))
        }
    }
}
