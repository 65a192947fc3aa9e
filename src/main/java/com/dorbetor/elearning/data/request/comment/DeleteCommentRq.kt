/*
 * Wraps a comment id from a chainable builder into a multipart form body whose only field is that
 * id.
 */
package com.dorbetor.elearning.data.request.comment

import okhttp3.MultipartBody

class DeleteCommentRq(private val builder: Builder) {
    var page : Int = 0

    /**
     * commentId copies the builder's id once, at construction, so later builder changes reach the
     * form body but not this property.
     */
    var commentId = builder.id
    class Builder {
        var id: String? = null
        fun idRef(data: String) = apply { this.id = data }
        fun build(): DeleteCommentRq {
            return DeleteCommentRq(this)
        }
    }

    private fun multipartText(): MultipartBody {
        val bodyBuilder = MultipartBody.Builder()
        bodyBuilder.setType(MultipartBody.FORM)
        bodyBuilder.addFormDataPart(ID, builder.id.toString())
        return bodyBuilder.build()
    }

    fun buildMultipartBody(): MultipartBody {
        return multipartText()
    }

    companion object {
        const val ID = "comment_id"
    }

}
