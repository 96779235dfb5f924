/*
 * Singleton callback taking a FragmentActivity whose invocation does nothing at all.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.fragment.app.FragmentActivity

internal object SetupAccountNameCallback : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // No action needed.
    }
}
