/*
 * Holds a URL and a quality string set through a chainable builder, and encodes both as text
 * fields of a multipart form body.
 */
package com.dorbetor.elearning.data.request

import okhttp3.MultipartBody

class QualityVideoRq(
        private val builder: Builder
) {

    class Builder {
        var url = ""
        var quality = ""

        fun refUrl(data: String) = apply { this.url = data }
        fun refQuality(data: String) = apply { this.quality = data }

        fun build(): QualityVideoRq {
            return QualityVideoRq(this)
        }
    }


    fun buildMultipartBody(): MultipartBody {
        val bodyBuilder = MultipartBody.Builder()
        bodyBuilder.setType(MultipartBody.FORM)


        // Both parts are always added, in this order; unset values go out as empty strings rather
        // than being left out.
        bodyBuilder.addFormDataPart(URL, builder.url)
        bodyBuilder.addFormDataPart(QUALITY, builder.quality)

        return bodyBuilder.build()
    }

    companion object {
        const val URL = "url"
        const val QUALITY = "quality"
    }
}
