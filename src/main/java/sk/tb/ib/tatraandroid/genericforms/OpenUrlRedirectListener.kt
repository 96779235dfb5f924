/*
 * Confirmation callback: when invoked, it tracks an analytics event on baseActivity and then hands
 * url, wrapped as OpenUrlConfirmed, to helper.performAction2 so the confirmed action runs.
 */
package sk.tb.ib.tatraandroid.genericforms

import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.model.generic.actions.OpenUrlConfirmed
import sk.tb.mobapp.types.forms.actions.OpenUrl
import strings.E

class OpenUrlRedirectListener(
    private val baseActivity: BaseActivity,
    private val helper: GenericFormHelper,
    private val url: OpenUrl
) : Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity) {
        baseActivity.analytics.trackEvent(E.a(69651))
        helper.performAction2(OpenUrlConfirmed(url))
    }
}
