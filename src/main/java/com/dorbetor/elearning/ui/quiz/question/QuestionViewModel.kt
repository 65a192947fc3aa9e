/*
 * Runs a countdown for a quiz question: each SetTimer tick stores the remaining milliseconds and
 * publishes whole seconds to duration, and finishing sets the autoSubmit event. The timer is
 * created and started elsewhere, and onCleared cancels it.
 */
package com.dorbetor.elearning.ui.quiz.question

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorbetor.elearning.base.BaseViewModel
import com.dorbetor.elearning.util.extensions.toSingleEvent

class QuestionViewModel : BaseViewModel() {

    val duration = MutableLiveData<Long>().apply { value = 0 }

    var timer: CountDownTimer? = null

    var millisFinished: Long = 0
    var totalMillis: Long = 0

    override fun onCleared() {
        timer?.cancel()
        timer = null
    }

    val _autoSubmit = MutableLiveData<Boolean>()
    val autoSubmit: LiveData<Boolean> = _autoSubmit.toSingleEvent()

    inner class SetTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            _autoSubmit.value = true
        }

        override fun onTick(millisUntilFinished: Long) {
            millisFinished = millisUntilFinished
            // Integer division truncates, so 59,500 ms left shows 59.
            duration.value = millisUntilFinished / 1000
        }
    }
}
