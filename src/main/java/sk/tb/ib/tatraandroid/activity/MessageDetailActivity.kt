package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * One message of the inbox, opened by its id (a push's launch bundle carries it under
 * messageIdKey).
 */
class MessageDetailActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(intent.getLongExtra(messageIdKey, 0L).toString(), intent.getStringExtra(TITLE))
    }

    override fun afterResume() {
    }

    companion object {
        private const val TITLE = "title"

        @JvmStatic
        val messageIdKey: String = "messageId"

        fun start(activity: Activity, messageId: Long, title: String?) {
            activity.startActivity(
                Intent(activity, MessageDetailActivity::class.java)
                    .putExtra(messageIdKey, messageId)
                    .putExtra(TITLE, title)
            )
        }
    }
}
