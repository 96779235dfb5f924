package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * A supplementary pension saving (DDS) contract, by its id.
 */
class DdsDetailActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title, intent.getStringExtra(CONTRACT_ID))
    }

    override fun afterResume() {
    }

    companion object {
        private const val CONTRACT_ID = "contractId"

        fun start(activity: Activity, contractId: String?) {
            activity.startActivity(Intent(activity, DdsDetailActivity::class.java).putExtra(CONTRACT_ID, contractId))
        }
    }
}
