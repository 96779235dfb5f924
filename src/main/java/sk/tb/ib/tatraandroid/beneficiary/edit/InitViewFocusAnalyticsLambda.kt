/*
 * On click, clears focus, records an analytics event, then launches scannerStarter with
 * InitViewFlagIntentLambda setting the intent's boolean flag.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.compose.ui.focus.FocusManager
import strings.E

internal class InitViewFocusAnalyticsLambda(
    private val focusManager: FocusManager,
    private val activity: BeneficiaryCreateEditActivity,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        activity.analytics.track(E.a(59154))
        activity.scannerStarter.launch { InitViewFlagIntentLambda(it) }
    }
}
