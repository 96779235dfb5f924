/*
 * Sets one boolean extra to true on the intent for the scannerStarter launch.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import android.content.Intent
import strings.E

internal object InitViewFlagIntentLambda : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(E.a(19837), true)
    }
}
