/*
 * Holds a quiz parsed by Gson, made up of duration, total, pass_point and a list of QuestionItem
 * questions, all nullable. Each nullable Int is parcelled as a presence flag followed by its
 * value. The question list reuses QuestionItem's own parcel format, so a whole quiz, including
 * each answer's checked state, fits in one parcel.
 */
package com.dorbetor.elearning.data.response.quiz

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuizResponse(
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("pass_point")
    val passPoint: Int? = null,
    @SerializedName("list")
    val questions: List<QuestionItem?>? = null
) : Parcelable {

  /**
   * Fields must be read in declaration order to match writeToParcel; a flag of 0 means null, and
   * no value follows it.
   */
  private constructor(parcel: Parcel) : this(
    duration = if (parcel.readInt() != 0) parcel.readInt() else null,
    total = if (parcel.readInt() != 0) parcel.readInt() else null,
    passPoint = if (parcel.readInt() != 0) parcel.readInt() else null,
    questions = if (parcel.readInt() != 0) {
      List(parcel.readInt()) {
        if (parcel.readInt() != 0) QuestionItem.CREATOR.createFromParcel(parcel) else null
      }
    } else null,
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    duration?.let {
      parcel.writeInt(1)
      parcel.writeInt(duration!!)
    } ?: kotlin.run {
      parcel.writeInt(0)
    }
    total?.let {
      parcel.writeInt(1)
      parcel.writeInt(total!!)
    } ?: kotlin.run {
      parcel.writeInt(0)
    }
    passPoint?.let {
      parcel.writeInt(1)
      parcel.writeInt(passPoint!!)
    } ?: kotlin.run {
      parcel.writeInt(0)
    }
    // For questions [q, null] this writes 1, 2, 1, then q's fields, then 0.
    questions?.let {
      parcel.writeInt(1)
      parcel.writeInt(it.size)
      it.forEach { item ->
        if (item != null) {
          parcel.writeInt(1)
          item.writeToParcel(parcel, 0)
        } else {
          parcel.writeInt(0)
        }
      }
    } ?: kotlin.run {
      parcel.writeInt(0)
    }
  }

  companion object CREATOR : Parcelable.Creator<QuizResponse> {
    override fun createFromParcel(parcel: Parcel): QuizResponse {
      return QuizResponse(parcel)
    }

    override fun newArray(size: Int): Array<QuizResponse?> {
      return arrayOfNulls(size)
    }
  }
}
