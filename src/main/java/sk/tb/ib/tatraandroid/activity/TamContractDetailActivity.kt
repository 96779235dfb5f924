package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * An investment or saving contract of the asset management (opened from the contract list by its
 * real id); the screen shows its title and the contract's id.
 */
class TamContractDetailActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title, intent.getStringExtra(REAL_ID))
    }

    companion object {
        private const val REAL_ID = "realId"
        private const val SAVING = "saving"

        fun start(activity: Activity, realId: String?, isSaving: Boolean) {
            activity.startActivity(Intent(activity, TamContractDetailActivity::class.java)
                .putExtra(REAL_ID, realId).putExtra(SAVING, isSaving))
        }
    }
}
