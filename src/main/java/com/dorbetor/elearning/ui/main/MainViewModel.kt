package com.dorbetor.elearning.ui.main

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dorbetor.elearning.User
import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.data.repo.MainRepo
import com.dorbetor.elearning.data.response.ChangePhotoResponse
import com.dorbetor.elearning.data.type.Resource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class MainViewModel @Inject constructor(private val repo: MainRepo) : BaseViewModel() {
    val user: Flow<User> = repo.user

    /**
     * The photo to upload: the cropped file, or the picked image while a permission is asked.
     */
    var imageUri: Uri? = null

    val _uploadPhoto = MutableLiveData<Boolean>()

    /**
     * Each set of _uploadPhoto uploads the photo at imageUri as the new profile photo.
     */
    val changePhoto: LiveData<Resource<ChangePhotoResponse>> = _uploadPhoto.switchMap {
        liveData {
            emitSource(repo.changePhoto(viewModelScope, imageUri))
        }
    }
}
