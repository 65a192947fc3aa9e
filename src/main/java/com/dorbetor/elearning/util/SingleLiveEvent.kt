/*
 * Delivers each set value once to each observer registered when it is set, and does not replay the
 * last value to observers that attach later. observe wraps each observer and tracks the wrapper
 * per owner. setValue marks all tracked wrappers pending, and a wrapper forwards a change only if
 * it clears its own pending flag.
 */
package com.dorbetor.elearning.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MediatorLiveData<T>() {
    /**
     * Concurrent map and sets allow entries to be removed while removeObserver iterates them.
     */
    val observers = ConcurrentHashMap<LifecycleOwner, MutableSet<ObserverWrapper<in T>>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers[owner]?.add(wrapper)
            ?: Collections.newSetFromMap(ConcurrentHashMap<ObserverWrapper<in T>, Boolean>())
                .apply {
                    add(wrapper)
                    observers[owner] = this
                }
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        observers.forEach { entry ->
            if (entry.value.remove(observer as Any) && entry.value.isEmpty()) {
                observers.remove(entry.key)
            }
        }
        super.removeObserver(observer)
    }

    // Every registered wrapper gets the new value exactly once
    @MainThread
    override fun setValue(t: T?) {
        observers.values.flatten().forEach { it.pending.set(true) }
        super.setValue(t)
    }

    class ObserverWrapper<T>(val observer: Observer<in T>) : Observer<T> {
        val pending = AtomicBoolean(false)
        override fun onChanged(t: T?) {
            // A new wrapper starts not pending, so the current value that LiveData replays on
            // subscription is dropped; repeat deliveries of the same value are ignored too.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }
}
