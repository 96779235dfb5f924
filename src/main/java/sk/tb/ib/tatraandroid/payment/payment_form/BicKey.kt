/*
 * Parcelable key of an IBAN, a date and an optional account id, with equals and hashCode written
 * out over all three fields, so keys built from equal values match in maps and sets; the private
 * accountId takes part in both.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date
import sk.tb.mobapp.types.common.movements.Iban
import sk.tb.mobapp.types.common.movements.TBAccountId
import strings.E

@Parcelize
class BicKey(
    val iban: Iban,
    val date: Date,
    private val accountId: TBAccountId?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BicKey) return false

        if (iban != other.iban) return false
        if (date != other.date) return false
        if (accountId != other.accountId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = iban.hashCode()
        result = 31 * result + date.hashCode()
        // A null accountId adds 0 to the hash.
        result = 31 * result + (accountId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        E.a(38531) + iban + E.a(38532) + date + E.a(38533) + accountId + E.a(38534)
}
