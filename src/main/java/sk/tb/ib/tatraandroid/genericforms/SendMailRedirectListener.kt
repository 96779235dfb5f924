/*
 * Confirmation callback: when invoked, it tracks an analytics event on baseActivity and then hands
 * mail, wrapped as SendMailConfirmed, to helper.performAction2 so the confirmed action runs.
 */
package sk.tb.ib.tatraandroid.genericforms

import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.model.generic.actions.SendMailConfirmed
import sk.tb.mobapp.types.forms.actions.SendMail
import strings.E

class SendMailRedirectListener(
    private val baseActivity: BaseActivity,
    private val helper: GenericFormHelper,
    private val mail: SendMail
) : Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity) {
        baseActivity.analytics.trackEvent(E.a(6765))
        helper.performAction2(SendMailConfirmed(mail))
    }
}
