package sk.tb.ib.tatraandroid.cards.autopayment.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.cards.autopayment.createedit.AutoPaymentEditCreateActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.FragmentAutopaymentDetailBinding
import sk.tb.ib.tatraandroid.event.AutopaymentChanged
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.ContextMenu
import sk.tb.mobapp.card.types.detail.CardDetail

/**
 * The automatic repayment that a credit card has (the card detail's direct debit): its type, the
 * amount (a fixed one's, else what is due now), the account that it debits, and the actions to
 * change it (the set-up screen) or delete it, after which the screen closes.
 */
class AutopaymentDetailActivity : BaseActivity() {

    override val isSecure: Boolean = true

    private lateinit var binding: FragmentAutopaymentDetailBinding

    private val cardId: Long get() = intent.getLongExtra(CARD_ID, 0L)

    private val viewModel: AutopaymentDetailViewModel by ViewModelDelegate(AutopaymentDetailViewModel::class) { singletons: Singletons ->
        AutopaymentDetailViewModel(singletons.api().getCardService(), singletons.eventBus, cardId)
    }

    override fun getBinding(): FragmentAutopaymentDetailBinding {
        binding = FragmentAutopaymentDetailBinding.inflate(layoutInflater, null, false)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        title = getString(R.string.card_autopayment_title)
        binding.contextMenu.setActions(listOf(
            ContextMenu.ContextAction(EDIT, R.drawable.ic_edit, getString(R.string.edit)),
            ContextMenu.ContextAction(DELETE, R.drawable.ic_delete, getString(R.string.delete)),
        ))
        binding.contextMenu.setClickListener { action ->
            if (action == EDIT) AutoPaymentEditCreateActivity.start(this, cardId) else viewModel.delete()
        }
        subscribeShowingErrorDialog(viewModel.getDetail()) { show(it.detail) }
        subscribeShowingErrorDialog(viewModel.getDeleted()) { finish() }
    }

    private fun show(card: CardDetail) {
        val credit = card.creditAdditional ?: return
        binding.statusText.text = resources.getStringArray(R.array.card_autopayment_types)[credit.paymentType.ordinal]
        binding.amountText.text = FormattingUtils.formatAmount(credit.directDebitAmount ?: credit.repaymentAmount, card.balanceCurrency)
        binding.contentCopyText.text = FormattingUtils.formatIban(credit.directDebitIban)
        binding.detailText.text = card.maskedCardNumber
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AutopaymentChanged) {
        viewModel.loadDetail()
    }

    companion object {
        private const val CARD_ID = "cardId"
        private const val EDIT = "edit"
        private const val DELETE = "delete"

        fun start(activity: Activity, cardId: Long) {
            activity.startActivity(Intent(activity, AutopaymentDetailActivity::class.java).putExtra(CARD_ID, cardId))
        }
    }
}
