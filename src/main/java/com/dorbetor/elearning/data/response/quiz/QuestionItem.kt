/*
 * Models a quiz question whose nullable answer list drives two derived properties, answerChecked
 * and checkAnswer. Its parcel form nests each AnswerItem's own writeToParcel output and reads it
 * back through AnswerItem.CREATOR, so writing and reading must keep the same order.
 */
package com.dorbetor.elearning.data.response.quiz

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuestionItem(
  @SerializedName("check_list")
  val answers: List<AnswerItem?>? = null,
  @SerializedName("_id")
  val id: String? = null,
  @SerializedName("title")
  val title: String? = null
) : Parcelable {

  /**
   * True only when at least one non-null answer has isChecked set; a null list, an empty list or a
   * list of only nulls gives false.
   */
  val answerChecked: Boolean
    get() {
      if (answers.isNullOrEmpty()) {
        return false
      }
      var isChecked = false
      val filter = answers?.filter { it?.isChecked ?: false }
      if (filter?.isNotEmpty() == true) {
        isChecked = true
      }
      return isChecked
    }

  /**
   * Returns the first checked answer in list order, so if several are checked only the earliest is
   * returned; null when none is checked or the list is null or empty.
   */
  val checkAnswer: AnswerItem?
    get() {
      if (answers.isNullOrEmpty()) {
        return null
      }
      val findFirst = answers?.find { it?.isChecked ?: false }
      if (findFirst == null) {
        return null
      }
      return findFirst
    }

  // Presence flag, then item count, then a presence flag before each item
  private constructor(parcel: Parcel) : this(
    answers = if (parcel.readInt() != 0) {
      // List(n) runs its lambda n times in order, so each item's flag and body are read in the
      // order they were written.
      List(parcel.readInt()) {
        if (parcel.readInt() != 0) AnswerItem.CREATOR.createFromParcel(parcel) else null
      }
    } else null,
    id = parcel.readString(),
    title = parcel.readString(),
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (answers != null) {
      parcel.writeInt(1)
      parcel.writeInt(answers.size)
      answers.forEach { item ->
        if (item != null) {
          parcel.writeInt(1)
          item.writeToParcel(parcel, 0)
        } else {
          parcel.writeInt(0)
        }
      }
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(id)
    parcel.writeString(title)
  }

  companion object CREATOR : Parcelable.Creator<QuestionItem> {
    override fun createFromParcel(parcel: Parcel): QuestionItem {
      return QuestionItem(parcel)
    }

    override fun newArray(size: Int): Array<QuestionItem?> {
      return arrayOfNulls(size)
    }
  }
}
