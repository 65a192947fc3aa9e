/*
 * Gathers registration details (reference id, names, phone, device data, player id and app
 * version) in a chainable builder and writes them as text fields of one multipart form body. Each
 * setter returns the builder, so calls can be chained before build(), which hands that same
 * builder object to RegisterRq. buildMultipartBody reads the builder's fields when it is called,
 * so changes made to the builder after build() still reach the body.
 */
package com.dorbetor.elearning.data.request

import okhttp3.MultipartBody

class RegisterRq(
        private val builder: Builder
) {

    class Builder {
        var refId = ""
        var fName = ""
        var lName = ""
        var phone = ""
        var gender = ""
        var deviceId = ""
        var deviceName = ""
        var deviceOs = ""
        var playerId = ""
        /**
         * appVersion starts at a fixed default, so the form carries that value unless appVersionRq
         * overrides it; every other field defaults to an empty string.
         */
        var appVersion = "1.1.2"

        fun refId(data: String) = apply { this.refId = data }
        fun fName(data: String) = apply { this.fName = data }
        fun lName(data: String) = apply { this.lName = data }
        fun phoneRq(data: String) = apply { this.phone = data }
        fun deviceIdRq(data: String) = apply { this.deviceId = data }
        fun deviceNameRq(data: String) = apply { this.deviceName = data }
        fun deviceOsRq(data: String) = apply { this.deviceOs = data }
        fun playerIdRq(data: String) = apply { this.playerId = data }
        fun appVersionRq(data: String) = apply { this.appVersion = data }

        fun build(): RegisterRq {
            return RegisterRq(this)
        }
    }


    fun buildMultipartBody(): MultipartBody {
        val bodyBuilder = MultipartBody.Builder()
        bodyBuilder.setType(MultipartBody.FORM)
        // Parts are added in this fixed order, one per field, and empty fields are still sent as
        // empty values.
        bodyBuilder.addFormDataPart(REF_ID, builder.refId)
        bodyBuilder.addFormDataPart(FIRST_NAME, builder.fName)
        bodyBuilder.addFormDataPart(LAST_NAME, builder.lName)
        bodyBuilder.addFormDataPart(PHONE, builder.phone)
        bodyBuilder.addFormDataPart(DEVICE_ID, builder.deviceId)
        bodyBuilder.addFormDataPart(DEVICE_NAME, builder.deviceName)
        bodyBuilder.addFormDataPart(DEVICE_OS, builder.deviceOs)
        bodyBuilder.addFormDataPart(PLAYER_ID, builder.playerId)
        bodyBuilder.addFormDataPart(APP_VERSION, builder.appVersion)
        return bodyBuilder.build()
    }

    companion object {
        const val REF_ID           = "ref_id"
        const val FIRST_NAME       = "first_name"
        const val LAST_NAME        = "last_name"
        const val PHONE            = "phone"
        const val GENDER           = "gender"
        const val DEVICE_ID        = "device_id"
        const val DEVICE_NAME      = "device_name"
        const val DEVICE_OS        = "device_os"
        const val PLAYER_ID        = "player_id"
        const val APP_VERSION      = "app_version"
    }
}
