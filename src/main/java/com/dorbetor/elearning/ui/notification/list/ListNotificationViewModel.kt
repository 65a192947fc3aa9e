/*
 * Turns an Int set on either trigger into a notification list loaded by the repository. The two
 * triggers feed separate output streams, so results for one never reach the other's observers, and
 * nothing loads until the matching output is observed.
 */
package com.dorbetor.elearning.ui.notification.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dorbetor.elearning.data.repo.ListNotificationRepo
import com.dorbetor.elearning.data.response.notification.GetDataNotification
import com.dorbetor.elearning.data.type.Resource

class ListNotificationViewModel(val repo: ListNotificationRepo) : ViewModel() {

    val _notificationList = MutableLiveData<Int>()
    val _infiniteScrollList = MutableLiveData<Int>()

    /**
     * switchMap drops the previous value's source, so setting 1 then 2 leaves observers seeing
     * only the result for 2. The repository gets viewModelScope rather than the liveData block's
     * own scope.
     */
    val getNotificationList: LiveData<Resource<List<GetDataNotification>>> =
        _notificationList.switchMap {
            liveData {
                emitSource(repo.getList(viewModelScope, it))
            }
        }

    val getInfiniteScrollList: LiveData<Resource<List<GetDataNotification>>> =
        _infiniteScrollList.switchMap {
            liveData {
                emitSource(repo.getList(viewModelScope, it))
            }
        }
}
