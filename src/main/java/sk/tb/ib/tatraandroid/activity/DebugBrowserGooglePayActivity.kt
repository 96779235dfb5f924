package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * The debug demo of paying in a browser with Google Pay, from the entrance's menu in test builds.
 * There is no browser payment to show here: it shows its title.
 */
class DebugBrowserGooglePayActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = false

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title)
    }

    override fun afterResume() {
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DebugBrowserGooglePayActivity::class.java))
        }
    }
}
