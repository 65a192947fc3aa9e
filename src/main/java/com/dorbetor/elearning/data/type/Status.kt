/*
 * Three states for an operation: succeeded, failed, or still loading.
 */
package com.dorbetor.elearning.data.type

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
