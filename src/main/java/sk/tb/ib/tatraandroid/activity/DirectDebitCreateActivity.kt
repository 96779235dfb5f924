package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * A new direct debit mandate for the source account (a form's action opens it); the screen shows
 * its title and the account.
 */
class DirectDebitCreateActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title, (intent.getSerializableExtra(ACCOUNT) as? TBAccountId)?.toString())
    }

    companion object {
        private const val ACCOUNT = "account"

        fun start(activity: Activity, sourceAccount: TBAccountId?) {
            activity.startActivity(Intent(activity, DirectDebitCreateActivity::class.java).putExtra(ACCOUNT, sourceAccount))
        }
    }
}
