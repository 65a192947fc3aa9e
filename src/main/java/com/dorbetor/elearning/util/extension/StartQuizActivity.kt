package com.dorbetor.elearning.util.extension

import android.app.Activity
import android.content.Intent
import com.dorbetor.elearning.ui.quiz.QuizActivity

/**
 * Opens the quiz of the lesson; QuizActivity reads "EXTRA_LESSON_ID".
 */
fun Activity.startQuizActivity(lessonId: String?) {
    startActivity(Intent(this, QuizActivity::class.java).putExtra("EXTRA_LESSON_ID", lessonId))
}
