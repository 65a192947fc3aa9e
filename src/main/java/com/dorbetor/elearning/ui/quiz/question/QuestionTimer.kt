package com.dorbetor.elearning.ui.quiz.question

import android.os.CountDownTimer

class QuestionTimer(
    val viewModel: QuestionViewModel,
    millisInFuture: Long,
    millisInFuture2: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture2, countDownInterval) {

    override fun onFinish() {
        viewModel._autoSubmit.value = true
    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.millisFinished = millisUntilFinished
        // Shown in whole seconds, rounded down: 59,999 ms left gives 59.
        viewModel.duration.value = millisUntilFinished / 1000
    }
}
