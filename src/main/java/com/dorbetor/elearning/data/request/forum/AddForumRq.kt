/*
 * Builds the multipart form body for adding a forum post to a lesson, with or without an attached
 * photo. Callers fill the Builder, call build(), then call buildMultipartBody(), which reads the
 * Builder's fields at that moment. A photo part is added only when a photo path has been set to
 * something other than empty or "null". Lesson id and text are sent in both cases.
 */
package com.dorbetor.elearning.data.request.forum

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class AddForumRq(private val builder: Builder) {

    companion object {
        const val LESSON_ID = "lesson_id"
        const val TEXT = "text"
        const val PHOTO = "photo"
    }

    private fun multipartAddForum(): MultipartBody {
        // A missing photo turns into the string "null", so that counts as no photo too
        if (!(builder.photo.toString().isNullOrEmpty()) && builder.photo.toString() != "null")
        {
            // With a photo, the parts go out in the order lesson_id, photo, text.
            val file = File(builder.photo.toString())
            val file_name = file.name
            val requestBody: RequestBody
            val body = MultipartBody.Builder()
            body.setType(MultipartBody.FORM)

            body.addFormDataPart(LESSON_ID, builder.lessonId.toString())

            // The extension is found with contains in this order, so "pic.jpeg" gets image/jpeg
            // because it holds no ".jpg", while any name without a known image extension is
            // labelled audio/wav.
            val mediaTypeJpg = "image/jpg".toMediaTypeOrNull()
            val mediaTypeJpeg = "image/jpeg".toMediaTypeOrNull()
            val mediaTypePng = "image/png".toMediaTypeOrNull()
            val mediaTypeGif = "image/gif".toMediaTypeOrNull()
            val mediaTypeWav = "audio/wav".toMediaTypeOrNull()

            requestBody = file.asRequestBody(
                if (file_name.contains(".jpg")) mediaTypeJpg else if (file_name.contains(".jpeg")) mediaTypeJpeg else if (file_name.contains(".png")) mediaTypePng else if (file_name.contains(
                        ".gif"
                    )
                ) mediaTypeGif else mediaTypeWav
            )
            body.addFormDataPart(
                PHOTO,
                file_name,
                requestBody
            )

            body.addFormDataPart(TEXT, builder.text.toString())

            return body.build()
        }
        else
        {
            // Without a photo, only lesson_id and text are sent, each as "null" when unset.
            val body = MultipartBody.Builder()
            body.setType(MultipartBody.FORM)
            body.addFormDataPart(LESSON_ID, builder.lessonId.toString())
            body.addFormDataPart(TEXT, builder.text.toString())

            return body.build()
        }
    }

    fun buildMultipartBody(): MultipartBody {
        return multipartAddForum()
    }

    class Builder() {
        var lessonId: String? = null
        var text: String? = null
        var photo: String? = null
        var type: String? = null

        fun lessonIdRef(data: String) = apply { this.lessonId = data }
        fun textRef(data: String) = apply { this.text = data }
        fun photoRef(data: String) = apply { this.photo = data }
        fun typeRef(data: String) = apply { this.type = data }
        fun build() = AddForumRq(this)
    }
}
