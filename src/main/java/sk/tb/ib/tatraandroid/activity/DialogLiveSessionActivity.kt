package sk.tb.ib.tatraandroid.activity

import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.vm.DialogLiveViewModel

/**
 * Asks for a video call with the bank in the logged-in session, about what the type names (a
 * card's offer). Like DialogLiveLoginActivity, the screen shows the request; the call itself is the
 * video service's.
 */
class DialogLiveSessionActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val type = intent.getSerializableExtra(TYPE) as? DialogLiveViewModel.DialogType
        showLines(type?.name)
    }

    override fun afterResume() {
    }

    companion object {
        private const val TYPE = "dialogType"

        fun start(activity: BaseActivity, type: DialogLiveViewModel.DialogType) {
            activity.startActivity(Intent(activity, DialogLiveSessionActivity::class.java).putExtra(TYPE, type))
        }
    }
}
