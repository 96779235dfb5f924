/*
 * Adds one fixed string extra to the intent used by the countryStarter launch.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import android.content.Intent
import strings.E

internal object AddressIntentLambda : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(E.a(50875), E.a(50876))
    }
}
