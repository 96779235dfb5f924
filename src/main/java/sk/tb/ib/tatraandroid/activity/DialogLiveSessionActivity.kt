package sk.tb.ib.tatraandroid.activity

import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.ralderel.RalderelActivity
import sk.tb.ib.tatraandroid.vm.DialogLiveViewModel

/**
 * Asks for a video call with the bank in the logged-in session, about what the type names (a
 * card's offer): the request goes to the engagement session (RalderelActivity), which makes the
 * call, and this screen closes.
 */
class DialogLiveSessionActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            RalderelActivity.start(this)
        }
        finish()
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
