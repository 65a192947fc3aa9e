package com.dorbetor.elearning.data.request

import okhttp3.MultipartBody

/**
 * The class is providing the request data to post favorite with multipart form.
 *
 * @property builder is the Builder inner class for building some custom object with provided
 * properties above
 */
class FavoriteRq(
        private val builder: Builder
) {

    class Builder {
        /**
         * Until lessonIdRef is called, the value equals the key string itself, so the form carries
         * lesson_id=lesson_id.
         */
        var lessonId = LESSON_ID

        fun lessonIdRef(data: String) = apply { this.lessonId = data }

        fun build(): FavoriteRq {
            return FavoriteRq(this)
        }
    }


    /**
     * Builds a one-part form body. The value is read from the builder at call time.
     */
    fun buildMultipartBody(): MultipartBody {
        val bodyBuilder = MultipartBody.Builder()
        bodyBuilder.setType(MultipartBody.FORM)

        bodyBuilder.addFormDataPart(LESSON_ID, builder.lessonId)
        return bodyBuilder.build()
    }

    companion object {
        const val LESSON_ID = "lesson_id"
    }
}
