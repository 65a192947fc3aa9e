/*
 * Loads exam history by mapping each emission of an Int trigger to a fresh repository LiveData.
 */
package com.dorbetor.elearning.ui.history.exam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.HisExamRepo
import com.dorbetor.elearning.data.response.historyexam.GetDataHisExam
import com.dorbetor.elearning.data.type.Resource
import javax.inject.Inject

class HistoryExamViewModel @Inject constructor(
    repo: HisExamRepo,
) : BaseViewModel() {

    val _examList = MutableLiveData<Int>()

    /**
     * Each trigger emission drops the previous source and emits a new repo.getList call scoped to
     * viewModelScope.
     */
    val getList: LiveData<Resource<List<GetDataHisExam>>> = _examList.switchMap {
        liveData {
            emitSource(repo.getList(viewModelScope))
        }
    }
}
