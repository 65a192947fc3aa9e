/*
 * Holds a single-thread executor for disk work and a private three-thread pool.
 */
package com.dorbetor.elearning.application

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AppExecutors {
    val diskIO: Executor = Executors.newSingleThreadExecutor()
    private val networkIO = Executors.newFixedThreadPool(3)

    init {
        Handler(Looper.getMainLooper())
    }
}
