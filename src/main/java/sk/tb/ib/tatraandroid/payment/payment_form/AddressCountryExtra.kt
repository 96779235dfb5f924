/*
 * Intent initializer that marks country selection as started from the payment address.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Intent
import strings.E

internal val AddressCountryExtra: (Intent) -> Unit = { it: Intent ->
    it.putExtra(E.a(32927), CountrySelectionStartedFrom.PAYMENT_ADDRESS)
}
