package sk.tb.ib.tatraandroid.activity.viamo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * The user's profiles for payments to a mobile number (Viamo), opened from the menu, the bank
 * overview or a pending request after login (activate: the request to set one up).
 */
class ViamoProfilesMobileActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title)
    }

    override fun afterResume() {
    }

    companion object {
        private const val ACTIVATE = "activate"

        fun start(activity: Activity, extras: Bundle?, activate: Boolean) {
            activity.startActivity(
                Intent(activity, ViamoProfilesMobileActivity::class.java)
                    .putExtras(extras ?: Bundle())
                    .putExtra(ACTIVATE, activate)
            )
        }
    }
}
