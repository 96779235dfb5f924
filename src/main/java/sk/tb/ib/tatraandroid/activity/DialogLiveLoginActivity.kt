package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.vm.DialogLiveViewModel

/**
 * Asks for a video call with the bank before login, about the CLID process that the hello screen
 * shows (its title and type).
 */
class DialogLiveLoginActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val type = intent.getSerializableExtra(TYPE) as? DialogLiveViewModel.DialogType
        showLines(intent.getStringExtra(TITLE), intent.getStringExtra(PROCESS_TYPE), type?.name)
    }

    override fun afterResume() {
    }

    companion object {
        private const val TITLE = "title"
        private const val PROCESS_TYPE = "processType"
        private const val TYPE = "dialogType"

        fun start(activity: Activity, title: String?, processType: String?, type: DialogLiveViewModel.DialogType) {
            activity.startActivity(
                Intent(activity, DialogLiveLoginActivity::class.java)
                    .putExtra(TITLE, title)
                    .putExtra(PROCESS_TYPE, processType)
                    .putExtra(TYPE, type)
            )
        }
    }
}
