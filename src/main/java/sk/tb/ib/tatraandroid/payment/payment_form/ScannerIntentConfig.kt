/*
 * Puts the same two fixed extras on each scanner launch intent, and it is used as the launch
 * configuration.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Intent
import strings.E

internal object ScannerIntentConfig : (Intent) -> Unit {
    override fun invoke(it: Intent) {
        it.putExtra(E.a(42498), E.a(42499))
        it.putExtra(E.a(42500), true)
    }
}
