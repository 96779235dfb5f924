package sk.tb.ib.tatraandroid.docbox.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import eu.inmite.android.fw.adapter.ViewAdapter
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.FragmentDocboxListBinding
import sk.tb.ib.tatraandroid.databinding.ItemDocboxBinding
import sk.tb.ib.tatraandroid.docbox.DocboxViewModel
import sk.tb.ib.tatraandroid.docbox.detail.DocboxDetailActivity
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.docboxmessage.types.DocboxMessage

/**
 * The docbox, the inbox of the bank's documents (the menu's "Inbox" and a form's "open docbox"):
 * the client's documents, newest first; a row opens its document.
 */
class InboxDocboxListActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private val viewModel: DocboxViewModel by ViewModelDelegate(DocboxViewModel::class) {
        DocboxViewModel(it.api.getDocboxMessageService())
    }

    lateinit var binding: FragmentDocboxListBinding
        private set

    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_singlepane_toolbar)
        setupToolbar(R.string.docbox_list_title) { finish() }
        binding = FragmentDocboxListBinding.inflate(layoutInflater, requireViewById(R.id.content_container), true)
        val adapter = DocboxAdapter(this)
        binding.listView.adapter = adapter
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            binding.listView.setItemChecked(position, true)
            val message = adapter.getItem(position) as DocboxMessage
            DocboxDetailActivity.start(this, message.messageId, message.participantId)
        }
        subscribeShowingErrorDialog(viewModel.messages) { adapter.setItems(it.messages) }
        if (viewModel.messages.value is NetworkData.Null) {
            viewModel.loadMessages()
        }
    }

    /** A document's row: its title, type and day. */
    private class DocboxAdapter(context: Context) : ViewAdapter<DocboxMessage>(context, R.layout.item_docbox) {
        override fun bindView(item: Any?, position: Int, view: View) {
            val message = getItem(position) as DocboxMessage
            with(ItemDocboxBinding.bind(view)) {
                titleText.text = message.title
                subtitleText.text = message.type
                dateText.text = FormattingUtils.formatDate(message.date)
            }
        }
    }

    companion object {
        fun start(activity: Activity, arguments: Bundle?) {
            activity.startActivity(Intent(activity, InboxDocboxListActivity::class.java).apply {
                arguments?.let { putExtras(it) }
            })
        }
    }
}
