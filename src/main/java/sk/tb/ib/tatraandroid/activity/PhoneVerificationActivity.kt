/*
 * Adapts BasePhoneVerificationActivity to phone verification. createFragment supplies
 * PhoneVerificationFragment, and start launches the screen with the default animation.
 */
package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import sk.tb.ib.tatraandroid.activity.viamo.BasePhoneVerificationActivity
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.fragment.PhoneVerificationFragment
import sk.tb.mobapp.login.types.FailedSmsInitReason

class PhoneVerificationActivity : BasePhoneVerificationActivity() {

    override fun createFragment(): PhoneVerificationFragment = PhoneVerificationFragment()

    /**
     * The override only delegates to the base class, so resume behaviour is whatever
     * BasePhoneVerificationActivity does.
     */
    override fun afterResume() {
        super.afterResume()
    }

    companion object {
        fun start(activity: Activity, simPhoneNumber: String, reason: FailedSmsInitReason?, phoneSetId: String?) {

            val animation = defaultAnimation
            val intent = Intent(activity, PhoneVerificationActivity::class.java)
            // The extras come from the fragment's createArguments, which packs the SIM number, the
            // optional failure reason and the optional phone set id. The fragment's argument
            // layout, not this class, therefore decides the keys.
            intent.putExtras(PhoneVerificationFragment.createArguments(simPhoneNumber, reason, phoneSetId))
            intent.putAnimationExtra(animation)
            activity.startActivity(intent)
        }
    }
}
