/*
 * Holds the state behind the notification detail screen: a key string set on _notificationData
 * makes getNotificationData call repo.getData with that key in viewModelScope and relay its
 * Resource updates.
 */
package com.dorbetor.elearning.ui.notification.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dorbetor.elearning.data.repo.DetailNotificationRepo
import com.dorbetor.elearning.data.response.notification.GetDataNotification
import com.dorbetor.elearning.data.type.Resource

class DetailNotificationViewModel(val repo: DetailNotificationRepo) : ViewModel() {

    val _notificationData = MutableLiveData<String>()

    /**
     * switchMap runs only while getNotificationData is observed, and each new key drops the
     * previous source, so only the latest request's emissions reach observers.
     */
    val getNotificationData: LiveData<Resource<GetDataNotification>> =
        _notificationData.switchMap {
            liveData {
                emitSource(repo.getData(viewModelScope, it))
            }
        }

    var currentPDF: String? = null
    var currentPDFName: String = ""

}
