/*
 * Builds the multipart form body for posting a comment, optionally with an attached file. The
 * builder stores an id, a text and a local file path. buildMultipartBody delegates to a private
 * method that chooses between a text-only form and a form that also carries the file found at that
 * path.
 */
package com.dorbetor.elearning.data.request.comment

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AddCommentRq(private val builder: Builder) {

    class Builder {
        var id: String? = null
        var text: String? = null
        var photo: String? = null
        var type: String? = null

        fun idRef(data: String) = apply { this.id = data }
        fun textRef(data: String) = apply { this.text = data }
        fun photoRef(data: String) = apply { this.photo = data }

        fun build(): AddCommentRq {
            return AddCommentRq(this)
        }
    }

    private fun multipartAddComment(): MultipartBody {
        // toString() on a null photo yields the literal "null", so together these two checks send
        // the text-only form when no path was set or the path is empty.
        if (builder.photo.toString().isNotEmpty() && builder.photo.toString() != "null") {
            val file = File(builder.photo.toString())
            val fileName = file.name

            val bodyBuilder = MultipartBody.Builder()
            bodyBuilder.setType(MultipartBody.FORM)
            bodyBuilder.addFormDataPart(ID, builder.id.toString())
            bodyBuilder.addFormDataPart(PHOTO,
                    fileName,
                    file.asRequestBody(
                            when {
                                // The media type is picked from substrings of the file name in
                                // this order, so "a.jpg.png" is sent as image/jpg; names that
                                // match none of them fall back to audio/wav.
                                fileName.contains(".jpg") -> "image/jpg".toMediaTypeOrNull()
                                fileName.contains(".jpeg") -> "image/jpeg".toMediaTypeOrNull()
                                fileName.contains(".png") -> "image/png".toMediaTypeOrNull()
                                fileName.contains(".gif") -> "image/gif".toMediaTypeOrNull()
                                else -> "audio/wav".toMediaTypeOrNull()
                            }
                    )
            )
            bodyBuilder.addFormDataPart(TEXT, builder.text.toString())
            return bodyBuilder.build()
        } else {
            val bodyBuilder = MultipartBody.Builder()
            bodyBuilder.setType(MultipartBody.FORM)
            bodyBuilder.addFormDataPart(ID, builder.id.toString())
            bodyBuilder.addFormDataPart(TEXT, builder.text.toString())
            return bodyBuilder.build()
        }
    }

    fun buildMultipartBody(): MultipartBody {
        return multipartAddComment()
    }

    companion object {
        const val ID = "forum_id"
        const val PHOTO = "photo"
        const val TEXT = "text"
    }
}
