/*
 * Confirmation callback: when invoked, it tracks an analytics event on baseActivity and then hands
 * call, wrapped as PhoneCallConfirmed, to helper.performAction2 so the confirmed action runs.
 */
package sk.tb.ib.tatraandroid.genericforms

import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.model.generic.actions.PhoneCallConfirmed
import sk.tb.mobapp.types.forms.actions.PhoneCall
import strings.E

class PhoneCallRedirectListener(
    private val baseActivity: BaseActivity,
    private val helper: GenericFormHelper,
    private val call: PhoneCall
) : Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity) {
        baseActivity.analytics.trackEvent(E.a(22073))
        helper.performAction2(PhoneCallConfirmed(call))
    }
}
