/*
 * Builds the form body that asks for one page of forum posts for a lesson. The page number goes
 * out under the short key "p", and it and the lesson id default to 0 and an empty string.
 */
package com.dorbetor.elearning.data.request.forum

import okhttp3.MultipartBody

class ListForumRq(private val builder: Builder) {

    var lessonId: String = ""
    var page: Int = 0

    /**
     * The public properties are copies taken here; buildMultipartBody reads the Builder, so
     * changing them has no effect on the body.
     */
    init {
        lessonId = ""
        lessonId = builder.lessonId
        page = builder.page
    }

    companion object {
        const val LESSON_ID = "lesson_id"
        const val PAGE = "p"
    }

    fun buildMultipartBody(): MultipartBody {
        val body = MultipartBody.Builder()
        body.setType(MultipartBody.FORM)
        body.addFormDataPart(LESSON_ID, builder.lessonId)
        body.addFormDataPart(PAGE, builder.page.toString())
        return body.build()
    }

    class Builder() {
        var page = 0
        var lessonId: String = ""

        fun lessonIdRef(data: String) = apply { this.lessonId = data }
        fun pageRef(page: Int) = apply { this.page = page }
        fun build() = ListForumRq(this)
    }
}
