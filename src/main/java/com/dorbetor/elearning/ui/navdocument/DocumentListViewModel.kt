package com.dorbetor.elearning.ui.navdocument

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.DocumentListRepo
import com.dorbetor.elearning.data.response.documentlist.DocumentListRes
import com.dorbetor.elearning.data.type.Resource
import com.dorbetor.elearning.util.extensions.toSingleEvent

/**
 * Fetch parameters come from search and page at the moment of each trigger; changing them alone
 * starts no request.
 */
class DocumentListViewModel(var repo: DocumentListRepo) : BaseViewModel() {
    var _document : MutableLiveData<List<DocumentListRes>> =
        MutableLiveData()

    val _infiniteScroll : MutableLiveData<Int> =
        MutableLiveData()

    var search: MutableLiveData<String> = MutableLiveData()
    var page: Int = 1

    val documents : LiveData<Resource<List<DocumentListRes>>> =
        Transformations.switchMap(_document) {
            liveData {
                emitSource(repo.getDocumentList(viewModelScope,search.value ?: "",page))
            }
        }

    val infiniteScroll  : LiveData<Resource<List<DocumentListRes>>> =
        _infiniteScroll.switchMap {
            liveData {
                // Reads the same search and page as documents, so callers move page forward before
                // posting to _infiniteScroll.
                emitSource(repo.getDocumentList(viewModelScope,search.value ?: "",page))
            }
        }.toSingleEvent()

    fun getDocumentList() {
        // Re-posting the current value, even null, fires switchMap again, so documents fetches anew
        // with the current search and page.
        _document.value = _document.value
    }

}
