/*
 * Exposes the stored user as a flow and turns each registration request into a repository call
 * whose result is observed as LiveData. doRegister builds a RegisterRq from the caller's fields
 * and sets it on a private MutableLiveData. switchMap then starts a liveData block that builds a
 * multipart body and re-emits the repository's result.
 */
package com.dorbetor.elearning.ui.splash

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

class SplashViewModel(private val repo:CredentialRepo):BaseViewModel(){
    val user: Flow<User> = repo.getUser()
    private val _registerRq = MutableLiveData<RegisterRq>()
    /**
     * switchMap drops the previous request's source when a new one arrives, so register only
     * carries the latest registration's result, and only while something observes it.
     */
    val register: LiveData<Resource<RegisterResponse>> = _registerRq.switchMap {
        liveData {
            val body = it.buildMultipartBody()

            val data = repo.onRegister(viewModelScope,  body)
            emitSource(data)
        }
    }

    fun doRegister(refId: String,
                           fName: String,
                           lName: String, phone: String, deviceId: String, deviceName:String, deviceOs:String, playerId:String, appVersion:String){
        val request = RegisterRq.Builder()
            .refId(refId)
            .fName(fName)
            .lName(lName)
            .phoneRq(phone)
            .deviceIdRq(deviceId)
            .deviceNameRq(deviceName)
            .deviceOsRq(deviceOs)
            .playerIdRq(playerId)
            .appVersionRq(appVersion)
            .build()
        // Assigning value must happen on the main thread, so doRegister is meant to be called from
        // the UI.
        _registerRq.value = request
    }
}
