/*
 * Models a displayable text as a literal string, a resource id, or a join of parts with a
 * separator. Each instance records the wall-clock time of its construction in timestamp. Timestamp
 * is never written to the parcel, so an instance rebuilt by CREATOR carries the time it was read
 * back. Each subclass writes its own fields, and its CREATOR reads them in the same order.
 */
package sk.tb.ib.tatraandroid.tbds.common

import android.os.Parcel
import android.os.Parcelable
import strings.NativeReporter

/**
 * Smart translated text representation.
 */
sealed class Text(val timestamp: Long) : Parcelable {

    /**
     * Equality and hashing compare only text, because timestamp belongs to the parent and is not a
     * constructor property.
     */
    data class Pure(val text: String) : Text(System.currentTimeMillis()) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return NativeReporter.string(20244) +
                    text + NativeReporter.string(20245)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Pure> {
                override fun createFromParcel(parcel: Parcel): Pure {
                    // The assertion holds because writeToParcel writes the non-null text.
                    return Pure(text = parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Pure?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Resource(val resId: Int) :
        Text(System.currentTimeMillis()) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(resId)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return NativeReporter.string(24364) +
                    resId + NativeReporter.string(24365)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Resource> {
                override fun createFromParcel(parcel: Parcel): Resource {
                    return Resource(
                        resId = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Resource?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Parts can be any Parcelable, including nested Text values, because writeParcelable also
     * records each part's class.
     */
    data class Join(
        val separator: String,
        val parts: List<Parcelable>
    ) : Text(System.currentTimeMillis()) {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(separator)
            dest.writeInt(parts.size)
            for (part in parts) {
                dest.writeParcelable(part, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return NativeReporter.string(53429) +
                    separator + NativeReporter.string(53430) +
                    parts + NativeReporter.string(53431)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Join> {
                override fun createFromParcel(parcel: Parcel): Join {
                    // The part count written before the parts sizes the array, so a Join with 3
                    // parts writes 3 and then three parcelables, and reads back exactly three.
                    return Join(
                        separator = parcel.readString()!!,
                        parts = Array(parcel.readInt()) {
                            parcel.readParcelable<Parcelable>(Join::class.java.classLoader)
                        }.toList() as List<Parcelable>
                    )
                }

                override fun newArray(size: Int): Array<Join?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
