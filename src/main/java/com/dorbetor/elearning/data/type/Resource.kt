/*
 * Sealed UI state for a request, built through four subclasses that fix the status and which
 * fields are set.
 */
package com.dorbetor.elearning.data.type

import androidx.annotation.StringRes

/**
 * UI state of a request. [messageDes] is either a String or a @StringRes Int.
 */
sealed class Resource<T>(
    val status: Status,
    val data: T? = null,
    @StringRes val messageTitle: Int? = null,
    val messageDes: Any? = null,
    val statusCode: Int? = null
) {
    class Success<T>(data: T?, message: String?, statusCode: Int?) :
        Resource<T>(Status.SUCCESS, data, null, message, statusCode)

    class Error<T>(@StringRes messageTitle: Int, messageDes: Any, statusCode: Int? = null) :
        Resource<T>(Status.ERROR, null, messageTitle, messageDes, statusCode)

    class Loading<T>(data: T? = null) : Resource<T>(Status.LOADING, data)

    /**
     * Unauthorized reports Status.ERROR just like Error, so code that checks only status cannot
     * tell the two apart; the subclass type can.
     */
    class Unauthorized<T>(@StringRes messageTitle: Int, messageDes: Any) :
        Resource<T>(Status.ERROR, null, messageTitle, messageDes)
}
