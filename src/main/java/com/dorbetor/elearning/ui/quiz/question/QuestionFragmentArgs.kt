/*
 * Rebuilds the fragment's arguments from a Bundle. quiz_response is optional and becomes null when
 * absent, while lesson_id must be present and non-null or an IllegalArgumentException is thrown.
 * The quiz value is read with a raw get and a cast, which is allowed only when QuizResponse
 * implements Parcelable or Serializable; otherwise reading fails with
 * UnsupportedOperationException. Setting the bundle's class loader first lets a parcelled
 * QuizResponse be found when the bundle is unpacked.
 */
package com.dorbetor.elearning.ui.quiz.question

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorbetor.elearning.data.response.quiz.QuizResponse
import java.io.Serializable

data class QuestionFragmentArgs(
    val quizResponse: QuizResponse?,
    val lessonId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionFragmentArgs {
            bundle.classLoader = QuestionFragmentArgs::class.java.classLoader
            val __quizResponse : QuizResponse?
            if (bundle.containsKey("quiz_response")) {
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
                if (__lessonId == null) {
                    throw IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
            }
            return QuestionFragmentArgs(__quizResponse, __lessonId)
        }
    }
}
