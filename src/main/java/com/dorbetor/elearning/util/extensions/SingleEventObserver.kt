/*
 * Relays each value it observes into the wrapped SingleLiveEvent by setting its value, nulls
 * included.
 */
package com.dorbetor.elearning.util.extensions

import androidx.lifecycle.Observer
import com.dorbetor.elearning.util.SingleLiveEvent

class SingleEventObserver<T>(private val result: SingleLiveEvent<T>) : Observer<T> {

    override fun onChanged(t: T?) {
        result.value = t
    }

}
