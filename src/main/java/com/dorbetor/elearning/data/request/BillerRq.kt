/*
 * Collects a search term through a chainable builder and turns it into a multipart form body that
 * carries that term under the SEARCH key.
 */
package com.dorbetor.elearning.data.request

import okhttp3.MultipartBody

/**
 *
 * @property builder Builder
 */
class BillerRq(private val builder: Builder) {

    class Builder {
        var search = ""
        var page = 0
        fun searchRef(data: String) = apply { this.search = data }
        fun pageRef(page: Int) = apply { this.page = page }
        fun build(): BillerRq {
            return BillerRq(this)
        }
    }

    fun buildMultipartBody(): MultipartBody {
        val bodyBuilder = MultipartBody.Builder()
        bodyBuilder.setType(MultipartBody.FORM)
        // Search defaults to an empty string, so this part is still sent when searchRef was never
        // called.
        bodyBuilder.addFormDataPart(SEARCH, builder.search)
        return bodyBuilder.build()
    }

    companion object {
        const val SEARCH = "s"
        const val PAGE = "p"
    }
}
