package com.dorbetor.elearning.util.extensions

import androidx.lifecycle.LiveData
import com.dorbetor.elearning.util.SingleLiveEvent

/**
 * Each value of this LiveData reaches each observer once.
 */
fun <T> LiveData<T>.toSingleEvent(): LiveData<T> =
    SingleLiveEvent<T>().apply { addSource(this@toSingleEvent, SingleEventObserver(this)) }
