/*
 * Rebuilds this screen's single navigation argument, the lesson id, from a Bundle. fromBundle sets
 * the class loader and returns the args only when "lesson_id" is present and non-null; otherwise
 * it throws IllegalArgumentException.
 */
package com.dorbetor.elearning.ui.quiz.total

import android.os.Bundle
import androidx.navigation.NavArgs

data class TotalQuizFragmentArgs(
  val lessonId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TotalQuizFragmentArgs {
      bundle.setClassLoader(TotalQuizFragmentArgs::class.java.classLoader)
      val __lessonId : String?
      if (bundle.containsKey("lesson_id")) {
        __lessonId = bundle.getString("lesson_id")
        // A key that is present but holds null fails just like a missing key.
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
      }
      return TotalQuizFragmentArgs(__lessonId)
    }
  }
}
