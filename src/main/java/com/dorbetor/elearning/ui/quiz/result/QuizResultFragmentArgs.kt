/*
 * Rebuilds the quiz result screen's navigation arguments from a Bundle, reading each key in turn
 * and failing fast when a required one is absent. The quiz response is optional and becomes null
 * when missing, while lesson id, duration and total must all be present.
 */
package com.dorbetor.elearning.ui.quiz.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorbetor.elearning.data.response.quiz.QuizResponse
import java.io.Serializable

data class QuizResultFragmentArgs(
  public val quizResponse: QuizResponse?,
  public val lessonId: String,
  public val duration: Int,
  public val total: Int
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QuizResultFragmentArgs {
      // Setting the class loader first lets the bundle unmarshal the QuizResponse class when it is
      // read below.
      bundle.classLoader = QuizResultFragmentArgs::class.java.classLoader
      val __quizResponse : QuizResponse?
      if (bundle.containsKey("quiz_response")) {
        // The check is made on the class itself, so a QuizResponse type that is neither Parcelable
        // nor Serializable throws even when a value is stored.
        if (Parcelable::class.java.isAssignableFrom(QuizResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(QuizResponse::class.java)) {
          __quizResponse = bundle.get("quiz_response") as QuizResponse?
        } else {
          throw UnsupportedOperationException(QuizResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __quizResponse = null
      }
      val __lessonId : String?
      if (bundle.containsKey("lesson_id")) {
        __lessonId = bundle.getString("lesson_id")
        // A present key that holds null is rejected just like a missing one, which keeps lessonId
        // non-null.
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
      }
      val __duration : Int
      if (bundle.containsKey("duration")) {
        __duration = bundle.getInt("duration")
      } else {
        throw IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue")
      }
      val __total : Int
      // Checking containsKey first matters because getInt alone returns 0 for a missing key and
      // would hide its absence.
      if (bundle.containsKey("total")) {
        __total = bundle.getInt("total")
      } else {
        throw IllegalArgumentException("Required argument \"total\" is missing and does not have an android:defaultValue")
      }
      return QuizResultFragmentArgs(__quizResponse, __lessonId, __duration, __total)
    }
  }
}
