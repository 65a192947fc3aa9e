/*
 * Builds an OkHttp multipart form body for posting a chat message as a photo, plain text or a
 * voice clip. Callers chain setters on a Builder, call build(), then call buildMultipartBody(),
 * which picks the part layout from the Builder's type. The request keeps the Builder itself rather
 * than copies of its values, so setter calls made after build() still change the body produced.
 */
package com.dorbetor.elearning.data.request.discuss

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class AddChatRq(private val builder: Builder) {

    /**
     * Names of the form parts the server reads.
     */
    companion object {
        const val TEXT = "text"
        const val DURATION = "duration"
        const val PHOTO = "photo"
        const val SOUND = "sound"
        const val TYPE = "type"
    }

    private fun multipartPhoto(): MultipartBody {
        // An unset photo path turns into the text "null" through toString, so the part is then
        // named after a file called null.
        val file = File(builder.photo.toString())
        val file_name = file.name
        val requestBody: RequestBody
        val body = MultipartBody.Builder()
        body.setType(MultipartBody.FORM)

        // Extensions are matched with contains, anywhere in the name and in this order, so
        // "shot.jpg.png" is sent as image/jpg.
        val mediaTypeJpg = "image/jpg".toMediaTypeOrNull()
        val mediaTypeJpeg = "image/jpeg".toMediaTypeOrNull()
        val mediaTypePng = "image/png".toMediaTypeOrNull()
        val mediaTypeGif = "image/gif".toMediaTypeOrNull()
        val mediaTypeWav = "audio/wav".toMediaTypeOrNull()

        // Content type follows the file extension; anything unknown is sent as audio/wav
        requestBody = file.asRequestBody(if (file_name.contains(".jpg")) mediaTypeJpg else if (file_name.contains(".jpeg")) mediaTypeJpeg else if (file_name.contains(".png")) mediaTypePng else if (file_name.contains(".gif")) mediaTypeGif else mediaTypeWav)
        body.addFormDataPart(
            PHOTO,
            file_name,
            requestBody
        )
        return body.build()
    }

    /**
     * Sends only the text part; unset text goes out as "null".
     */
    private fun multipartText(): MultipartBody {
        val body = MultipartBody.Builder()
        body.setType(MultipartBody.FORM)
        body.addFormDataPart(
            TEXT,
            builder.text.toString()
        )
        return body.build()
    }

    /**
     * Uses the same extension choice as the photo path, so "clip.mp3" falls through to audio/wav,
     * and adds the duration as a plain form field.
     */
    private fun multipartVoice(): MultipartBody {
        val file = File(builder.sound.toString())
        val file_name = file.name
        val requestBody: RequestBody
        val body = MultipartBody.Builder()
        body.setType(MultipartBody.FORM)

        val mediaTypeJpg = "image/jpg".toMediaTypeOrNull()
        val mediaTypeJpeg = "image/jpeg".toMediaTypeOrNull()
        val mediaTypePng = "image/png".toMediaTypeOrNull()
        val mediaTypeGif = "image/gif".toMediaTypeOrNull()
        val mediaTypeWav = "audio/wav".toMediaTypeOrNull()

        requestBody = file.asRequestBody(if (file_name.contains(".jpg")) mediaTypeJpg else if (file_name.contains(".jpeg")) mediaTypeJpeg else if (file_name.contains(".png")) mediaTypePng else if (file_name.contains(".gif")) mediaTypeGif else mediaTypeWav)
        body.addFormDataPart(
            SOUND,
            file_name,
            requestBody
        )
        body.addFormDataPart(
            DURATION,
            builder.duration.toString()
        )

        return body.build()
    }

    fun buildMultipartBody(): MultipartBody {
        // Only "image" and "text" are matched exactly; any other type, including an unset one,
        // takes the voice path.
        return when(builder.type){
            "image" -> {multipartPhoto()}
            "text" ->{multipartText()}
            else -> {
                multipartVoice()
            }
        }
    }

    /**
     * Every field starts as null, and each setter returns this same Builder so calls can be
     * chained.
     */
    class Builder() {
        var text: String? = null
        var photo: String? = null
        var sound: String? = null
        var duration: String? = null
        var type: String? = null

        fun textRef(data: String) = apply { this.text = data }
        fun photoRef(data: String) = apply { this.photo = data }
        fun soundRef(data: String) = apply { this.sound = data }
        fun durationRef(data: String) = apply { this.duration = data }
        fun typeRef(data: String) = apply { this.type = data }
        fun build() = AddChatRq(this)
    }
}
