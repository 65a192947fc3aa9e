/*
 * Loads a searchable, paged biller list from the repository through two LiveData triggers. Calling
 * getBiller reruns the request behind biller, and posting any Int to _infiniteScroll reruns it
 * behind infiniteScroll. The posted Int is ignored. Both requests read search and page when they
 * fire, so callers update those first, and a null search is sent as an empty string.
 */
package com.dorbetor.elearning.ui.biller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.BillerRepo
import com.dorbetor.elearning.data.response.biller.BillerRes
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.util.extensions.toSingleEvent

class BillerViewModel(private val repo: BillerRepo) : BaseViewModel() {
    private var _biller = MutableLiveData<List<BillerRes>>()
    val _infiniteScroll = MutableLiveData<Int>()
    var search = MutableLiveData<String>()
    var page = 1
    // The binding reads this from Java, where getBiller() would also name the fun below.
    @get:JvmName("getBillerList")
    val biller: LiveData<Resource<List<BillerRes>>> = _biller.switchMap {
        liveData {
            emitSource(repo.getBiller(viewModelScope,search.value ?: "", page))
        }
    }
    val infiniteScroll: LiveData<Resource<List<BillerRes>>> = _infiniteScroll.switchMap {
        liveData {
            emitSource(repo.getBiller(viewModelScope,search.value ?: "", page))
        }
    }.toSingleEvent()

    /**
     * Reassigning the current value, even null, makes LiveData dispatch a change, so the switchMap
     * on biller starts a new request.
     */
    fun getBiller() {
        _biller.value = _biller.value
    }

}
