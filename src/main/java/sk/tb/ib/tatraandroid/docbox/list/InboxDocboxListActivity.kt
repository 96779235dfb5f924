package sk.tb.ib.tatraandroid.docbox.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * The docbox, the inbox of the bank's documents (the menu's "Inbox" and a form's "open docbox").
 * The server API has no docbox list call, so the screen shows its title.
 */
class InboxDocboxListActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.docbox_list_title))
    }

    companion object {
        fun start(activity: Activity, arguments: Bundle?) {
            activity.startActivity(Intent(activity, InboxDocboxListActivity::class.java).apply {
                arguments?.let { putExtras(it) }
            })
        }
    }
}
