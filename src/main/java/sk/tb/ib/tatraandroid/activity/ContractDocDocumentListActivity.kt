package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * The documents of the client's contracts, from the bank overview and the home menu.
 */
class ContractDocDocumentListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title)
    }

    override fun afterResume() {
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ContractDocDocumentListActivity::class.java))
        }
    }
}
