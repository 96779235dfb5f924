package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.ib.tatraandroid.databinding.FragmentMessageDetailBinding
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.inbox.service.InboxMessageService
import sk.tb.mobapp.inbox.types.InboxMessage
import sk.tb.mobapp.inbox.types.InboxMessageId

/**
 * One message of the inbox, opened by its id (a push's launch bundle carries it under
 * messageIdKey): its subject, day and text, loaded from the bank.
 */
class MessageDetailActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private val viewModel: MessageDetailViewModel by ViewModelDelegate(MessageDetailViewModel::class) {
        MessageDetailViewModel(it.api.getInboxMessageService())
    }

    lateinit var binding: FragmentMessageDetailBinding
        private set

    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_singlepane_toolbar)
        setupToolbar(R.string.message_detail_title) { finish() }
        val container = requireViewById<ViewGroup>(R.id.content_container)
        binding = FragmentMessageDetailBinding.bind(layoutInflater.inflate(R.layout.fragment_message_detail, container, false))
        container.addView(binding.root)
        binding.firstText.text = intent.getStringExtra(TITLE)
        subscribeShowingErrorDialog(viewModel.message) { message ->
            binding.firstText.text = message.title
            binding.secondText.text = FormattingUtils.formatDateTime(message.date)
            binding.thirdText.text = message.text
        }
        if (viewModel.message.value is NetworkData.Null) {
            viewModel.load(intent.getLongExtra(messageIdKey, 0L))
        }
    }

    override fun afterResume() {
    }

    /** The message, loaded by its id. */
    class MessageDetailViewModel(private val service: InboxMessageService) : ViewModel() {
        val message = MutableLiveData<NetworkData<InboxMessage>>(NetworkData.Null)

        fun load(messageId: Long) {
            launchRequest(message) { service.getInboxMessage(InboxMessageId().also { it.messageId = messageId }) }
        }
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
