/*
 * Pairs a charge item with a flag saying whether it is chargeable, so both can pass through
 * Parcelable or Serializable containers and be compared by value.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import sk.tb.mobapp.payment2.types.Payment2ChargeItem
import strings.NativeReporter

@Parcelize
class ForpChargesWrapper(
    val chargeable: Boolean,
    val chargeItem: Payment2ChargeItem
) : Parcelable, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForpChargesWrapper) return false

        if (chargeable != other.chargeable) return false
        if (chargeItem != other.chargeItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chargeable.hashCode()
        // With chargeable true (Boolean hash 1231), the result is 38161 plus the item's hash, so
        // flipping the flag alone changes the hash.
        result = 31 * result + chargeItem.hashCode()
        return result
    }

    override fun toString(): String {
            return "${NativeReporter.decode(54460)}$chargeable${NativeReporter.decode(54461)}$chargeItem${NativeReporter.decode(54462)}"
    }
}
