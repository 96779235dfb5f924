package sk.tb.ib.tatraandroid.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines
import sk.tb.mobapp.account.types.AccountBalanceBase

/**
 * An account's settings (its name, its place on the dashboard), from the dashboard's account menu.
 */
class AccountSettingsActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    @Suppress("DEPRECATION")
    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title, (intent.getSerializableExtra(ACCOUNT) as? AccountBalanceBase)?.accountName)
    }

    override fun afterResume() {
    }

    companion object {
        private const val ACCOUNT = "account"

        fun start(activity: Activity, account: AccountBalanceBase?) {
            activity.startActivity(Intent(activity, AccountSettingsActivity::class.java).putExtra(ACCOUNT, account))
        }
    }
}
