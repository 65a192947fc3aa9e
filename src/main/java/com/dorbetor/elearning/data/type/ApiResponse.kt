/*
 * Result wrapper for API calls with four outcomes: empty, a success body, a thrown error, or a
 * code with an optional message.
 */
package com.dorbetor.elearning.data.type

sealed class ApiResponse<out T> {
    class ApiEmptyResponse<T> : ApiResponse<T>()

    data class ApiSuccessResponse<T> (val body: T) : ApiResponse<T>()

    data class ApiErrorResponse<out T> (val throwable: Throwable) : ApiResponse<T>()

    data class ApiExceptionResponse<T> (val code: Int, val msg: String? = null) : ApiResponse<T>()
}
