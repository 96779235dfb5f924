package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * The standing orders of an account (all accounts without one).
 */
class SoListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    @Suppress("DEPRECATION")
    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title, (intent.getSerializableExtra(ACCOUNT) as? TBAccountId)?.toString())
    }

    override fun afterResume() {
    }

    companion object {
        private const val ACCOUNT = "account"

        @JvmOverloads
        fun start(activity: Activity, account: TBAccountId? = null) {
            activity.startActivity(Intent(activity, SoListActivity::class.java).putExtra(ACCOUNT, account))
        }
    }
}
