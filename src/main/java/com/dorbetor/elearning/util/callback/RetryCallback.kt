/*
 * Lets a caller run a failed step again through one retry call.
 */
package com.dorbetor.elearning.util.callback

interface RetryCallback {
    fun retry()
}
