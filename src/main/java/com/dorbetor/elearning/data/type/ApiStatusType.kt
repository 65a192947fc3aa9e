/*
 * Turns integer API status codes into one of four status objects.
 */
package com.dorbetor.elearning.data.type

sealed class ApiStatusType(val code: Int) {
    object Success : ApiStatusType(SUCCESS)
    object Fail : ApiStatusType(FAIL)
    object Error : ApiStatusType(ERROR)
    object AutoLogin : ApiStatusType(AUTO_LOGIN)

    companion object {
        const val SUCCESS = 0
        const val FAIL = 1
        const val ERROR = 2
        const val AUTO_LOGIN = 3

        /**
         * Null, FAIL and any unrecognised code all become Fail; for example, 3 gives AutoLogin
         * while 5 gives Fail.
         */
        fun fromCodeToType(code: Int?): ApiStatusType {
            return when (code) {
                SUCCESS -> Success
                ERROR -> Error
                AUTO_LOGIN -> AutoLogin
                else -> Fail
            }
        }

    }
}
