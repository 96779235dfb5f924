package sk.tb.ib.tatraandroid.docbox.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.showLines

/**
 * A document of the docbox (the inbox of the bank's documents), opened by its message and
 * participant, by its id or by the process that made it. The server API has no docbox document
 * call, so the screen shows its title.
 */
class DocboxDetailActivity : BaseActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        showLines(getString(R.string.docbox_detail_title))
    }

    companion object {
        private const val MESSAGE_ID = "messageId"
        private const val PARTICIPANT_ID = "participantId"
        private const val DOCUMENT_ID = "documentId"
        private const val PROCESS_ID = "processId"

        fun start(activity: Activity, messageId: Long, participantId: Long, arguments: Bundle? = null) {
            activity.startActivity(Intent(activity, DocboxDetailActivity::class.java).apply {
                arguments?.let { putExtras(it) }
                putExtra(MESSAGE_ID, messageId)
                putExtra(PARTICIPANT_ID, participantId)
            })
        }

        fun startById(activity: Activity, documentId: String?) {
            activity.startActivity(Intent(activity, DocboxDetailActivity::class.java)
                .putExtra(DOCUMENT_ID, documentId))
        }

        fun startForProcess(activity: Activity, processId: String?) {
            activity.startActivity(Intent(activity, DocboxDetailActivity::class.java)
                .putExtra(PROCESS_ID, processId))
        }
    }
}
