package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * The bank's news, from the entrance's menu and the home menu.
 */
class NewsActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(title)
    }

    override fun afterResume() {
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NewsActivity::class.java))
        }
    }
}
