package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * A news item that a form's action opens by its title and name. No sk.tb.mobapp service loads a
 * news item, so the screen shows the title and the name.
 */
class NewsDetailActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(intent.getStringExtra(TITLE), intent.getStringExtra(NAME))
    }

    companion object {
        private const val TITLE = "title"
        private const val NAME = "name"

        fun start(activity: Activity, title: String?, name: String?) {
            activity.startActivity(Intent(activity, NewsDetailActivity::class.java)
                .putExtra(TITLE, title).putExtra(NAME, name))
        }
    }
}
