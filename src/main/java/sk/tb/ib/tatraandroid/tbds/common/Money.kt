/*
 * Wraps a BigDecimal amount in a data class that can travel in a Parcel. The amount is written as
 * a Serializable and read back through CREATOR in the same position.
 */
package sk.tb.ib.tatraandroid.tbds.common

import android.os.Parcel
import android.os.Parcelable
import strings.NativeReporter
import java.math.BigDecimal

data class Money(
    val amount: BigDecimal
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return NativeReporter.string(43685) + amount + NativeReporter.string(43686)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Money> {
            override fun createFromParcel(parcel: Parcel): Money {
                // The cast relies on writeToParcel having put a BigDecimal in this single slot.
                return Money(
                    amount = parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<Money?> {
                return arrayOfNulls(size)
            }
        }
    }
}
