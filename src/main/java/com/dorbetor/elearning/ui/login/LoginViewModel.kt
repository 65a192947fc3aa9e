/*
 * Turns login requests into a stream of results: doLogin builds a RegisterRq and stores it, and
 * login starts a repository call for each stored request. Results arrive only while login has an
 * active observer.
 */
package com.dorbetor.elearning.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorbetor.elearning.User
import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.CredentialRepo
import com.dorbetor.elearning.data.request.RegisterRq
import com.dorbetor.elearning.data.response.credential.RegisterResponse
import com.dorbetor.elearning.data.type.Resource
import kotlinx.coroutines.flow.Flow

class LoginViewModel(private val repo: CredentialRepo) : BaseViewModel() {
    private val _loginRq = MutableLiveData<RegisterRq>()

    val user: Flow<User> = repo.getUser()
    val _textRefId = MutableLiveData<String>()

    /**
     * switchMap drops the previous call's source when a new request arrives, so only the newest
     * login's results are emitted.
     */
    val login: LiveData<Resource<RegisterResponse>> = _loginRq.switchMap { value ->
        liveData {
            emitSource(
                repo.onLogin(
                    scope = viewModelScope,
                    body = value.buildMultipartBody()

                )
            )
        }
    }
    /**
     * Only null is rejected, so an empty string passes.
     */
    private fun isValData(refID: String?) = refID != null

    fun doLogin(refId: String?,
                deviceId: String,
                deviceName: String,
                deviceOs: String,
                playerId: String,
                appVersion: String
    ) {
        if (!isValData(refID = refId)) return

        // refId is non-null here, so let always builds a request. Setting value must happen on the
        // main thread.
        _loginRq.value = refId?.let {

            RegisterRq.Builder()
                .refId(it)
                .deviceIdRq(deviceId)
                .deviceNameRq(deviceName)
                .deviceOsRq(deviceOs)
                .playerIdRq(playerId)
                .appVersionRq(appVersion)
                .build()
        }
    }

}
