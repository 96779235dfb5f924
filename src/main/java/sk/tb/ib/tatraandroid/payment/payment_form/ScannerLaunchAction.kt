/*
 * Opens the scanner. It clears focus from the form, logs an analytics event, then launches the
 * scanner with ScannerIntentConfig's extras.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.ui.focus.FocusManager
import strings.E

private class ScannerLaunchAction(
    private val focusManager: FocusManager,
    private val activity: PaymentActivity,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        activity.analytics.logEvent(E.a(2932))
        activity.scannerLauncher.launch { ScannerIntentConfig(it) }
    }
}
