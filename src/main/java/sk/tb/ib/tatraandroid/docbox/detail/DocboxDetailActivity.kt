package sk.tb.ib.tatraandroid.docbox.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.FragmentDocboxDetailBinding
import sk.tb.ib.tatraandroid.databinding.ItemDocboxParticipantBinding
import sk.tb.ib.tatraandroid.docbox.DocboxViewModel
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.docboxmessage.types.DocboxMessage
import sk.tb.mobapp.docboxmessage.types.DocboxMessageRequest

/**
 * A document of the docbox (the inbox of the bank's documents), opened by its message and
 * participant, by its id or by the process that made it: its title, type, number, day, state and
 * text, and its participants with their roles.
 */
class DocboxDetailActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private val viewModel: DocboxViewModel by ViewModelDelegate(DocboxViewModel::class) {
        DocboxViewModel(it.api.getDocboxMessageService())
    }

    lateinit var binding: FragmentDocboxDetailBinding
        private set

    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_singlepane_toolbar)
        setupToolbar(R.string.docbox_detail_title) { finish() }
        binding = FragmentDocboxDetailBinding.inflate(layoutInflater, requireViewById(R.id.content_container), true)
        subscribeShowingErrorDialog(viewModel.message) { show(it) }
        if (viewModel.message.value is NetworkData.Null) {
            viewModel.loadMessage(DocboxMessageRequest().apply {
                if (intent.hasExtra(MESSAGE_ID)) {
                    messageId = intent.getLongExtra(MESSAGE_ID, 0)
                    participantId = intent.getLongExtra(PARTICIPANT_ID, 0)
                }
                documentId = intent.getStringExtra(DOCUMENT_ID)
                dsaProcessId = intent.getStringExtra(PROCESS_ID)
            })
        }
    }

    private fun show(message: DocboxMessage) = with(binding) {
        titleText.text = message.title
        typeText.text = message.type
        numberText.text = message.number
        dateText.text = FormattingUtils.formatDate(message.date)
        statusText.text = message.status
        contentText.text = message.content?.value?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) }
        detailsLayout.removeAllViews()
        message.participants.orEmpty().forEach { participant ->
            val row = ItemDocboxParticipantBinding.bind(layoutInflater.inflate(R.layout.item_docbox_participant, detailsLayout, false))
            row.nameText.text = participant.name
            row.roleText.text = participant.role
            row.detailText.text = participant.detail
            detailsLayout.addView(row.root)
        }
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
