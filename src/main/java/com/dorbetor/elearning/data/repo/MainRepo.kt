/*
 * Holds the stored user's data: user streams it from UserPreference, and changePhoto uploads a new
 * profile image through CredentialRestApi. The upload is a NetworkRequest whose LiveData is
 * returned at once, while a coroutine in the caller's scope runs the fetch. When that fetch ends
 * in Resource.Success, the photo value from the response is written back to UserPreference through
 * updatePhoto, so later emissions of user reflect it.
 */
package com.dorbetor.elearning.data.repo

import android.net.Uri
import androidx.lifecycle.LiveData
import com.dorbetor.elearning.User
import com.dorbetor.elearning.data.network.NetworkRequest
import com.dorbetor.elearning.data.preference.UserPreference
import com.dorbetor.elearning.data.response.BaseResponse
import com.dorbetor.elearning.data.response.ChangePhotoResponse
import com.dorbetor.elearning.data.restclient.CredentialRestApi
import com.dorbetor.elearning.data.type.Resource
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

class MainRepo(
    private val userPreference: UserPreference,
    private val rest: CredentialRestApi
) {

    /**
     * This is the preference flow itself, so collectors get whatever UserPreference emits,
     * including photo updates saved after an upload.
     */
    val user: Flow<User> = userPreference.userFlow

    /**
     * Saves only a non-null photo; a null value leaves the stored photo as it is. The write runs
     * in its own coroutine, so the caller does not wait for it.
     */
    private fun updatePhoto(scope: CoroutineScope, photo: String?) {
        if (photo != null) {
            scope.launch { userPreference.updatePhoto(photo) }
        }
    }

    suspend fun changePhoto(scope: CoroutineScope, fileUri: Uri?): LiveData<Resource<ChangePhotoResponse>> {
        val networkRequest = object : NetworkRequest<ChangePhotoResponse>() {
            override suspend fun createCall(): Response<BaseResponse<ChangePhotoResponse>> {
                // Stays null when fileUri is null, and in that case rest.changePhoto is called
                // with no body.
                var body: MultipartBody? = null
                if(fileUri != null) {
                    val file = fileUri.path?.let { File(it) }
                    val imageName: String = file!!.name
                    val builder = MultipartBody.Builder()
                    builder.setType(MultipartBody.FORM)
                    val mediaTypeJpg: MediaType? =
                        "image/jpg".toMediaTypeOrNull()
                    val mediaTypeJpeg: MediaType? =
                        "image/jpeg".toMediaTypeOrNull()
                    val mediaTypePng: MediaType? =
                        "image/png".toMediaTypeOrNull()
                    val mediaTypeGif: MediaType? =
                        "image/gif".toMediaTypeOrNull()
                    // Chosen by substring, first match wins: "a.jpg.png" gets image/jpg and
                    // "avatar.png" gets image/png. Any name matching none of these is sent as
                    // image/jpeg, the format the crop screen saves.
                    val mediaType: MediaType? = if (imageName.contains(".jpg")) {
                        mediaTypeJpg
                    } else if (imageName.contains(".jpeg")) {
                        mediaTypeJpeg
                    } else if (imageName.contains(".png")) {
                        mediaTypePng
                    } else if (imageName.contains(".gif")) {
                        mediaTypeGif
                    } else {
                        mediaTypeJpeg
                    }
                    // The file goes in a form part named image, carrying the file's own name and
                    // the media type picked above.
                    builder.addFormDataPart(
                        "image",
                        imageName,
                        file.asRequestBody(mediaType)
                    )

                    body = builder.build()
                }
                return rest.changePhoto(body)
            }
        }
        scope.launch {
            networkRequest.fetchFromNetwork()
            // This is read only after fetchFromNetwork returns in this same coroutine, so latest
            // is checked after this upload's fetch has run.
            val value = networkRequest.latest
            if(value is Resource.Success) {
                updatePhoto(scope, value.data?.photo)
            }
        }
        return networkRequest.asLiveData()
    }
}
