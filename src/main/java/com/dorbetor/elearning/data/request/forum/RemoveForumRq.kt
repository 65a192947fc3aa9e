/*
 * Builds the form body that deletes one forum post by its id. An id that was never set is sent as
 * an empty field.
 */
package com.dorbetor.elearning.data.request.forum

import okhttp3.MultipartBody

class RemoveForumRq(private val builder: Builder) {

    companion object {
        const val FORUM_ID = "forum_id"
    }

    fun buildMultipartBody(): MultipartBody {
        val body = MultipartBody.Builder()
        body.setType(MultipartBody.FORM)

        body.addFormDataPart(FORUM_ID, builder.forumId)

        return body.build()
    }

    class Builder() {
        var forumId: String = ""

        /**
         * This setter fills forumId, which is the only field in this request.
         */
        fun forumIdRef(data: String) = apply { this.forumId = data }
        fun build() = RemoveForumRq(this)
    }
}
