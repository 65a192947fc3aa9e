/*
 * Represents one answer choice parsed by Gson from "_id" and "value". Its isChecked flag has no
 * SerializedName and defaults to false. The class implements Parcelable by hand.
 */
package com.dorbetor.elearning.data.response.quiz

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnswerItem(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("value")
    val value: String? = null,
    var isChecked: Boolean = false
) : Parcelable {

    /**
     * Reads id, value and the flag in the same order writeToParcel writes them; any nonzero int
     * means checked.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        value = parcel.readString(),
        isChecked = parcel.readInt() != 0,
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AnswerItem> {
        override fun createFromParcel(parcel: Parcel): AnswerItem {
            return AnswerItem(parcel)
        }

        override fun newArray(size: Int): Array<AnswerItem?> {
            return arrayOfNulls(size)
        }
    }

}
