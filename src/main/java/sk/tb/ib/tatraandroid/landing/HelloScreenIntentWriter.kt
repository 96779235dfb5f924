/*
 * Adds the constructor's process type to the given intent, in place, through
 * HelloScreenActivity.putProcessExtras.
 */
package sk.tb.ib.tatraandroid.landing

import android.content.Intent
import sk.tb.ib.tatraandroid.hello.HelloScreenActivity

internal class HelloScreenIntentWriter(
    private val process: String
) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        HelloScreenActivity.putProcessExtras(intent = intent, processType = process)
    }
}
