package sk.tb.ib.tatraandroid.cards.autopayment.createedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.FragmentCcAutopaymentCreateEditBinding
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.mobapp.card.types.detail.CardDetail
import sk.tb.mobapp.card.types.directdebit.DirectDebitType
import sk.tb.mobapp.common.extensions.visibleIf

/**
 * Sets up or changes the automatic repayment of a credit card (the card detail's direct debit and a
 * form's ShowCreditCardAutomaticPayment): what is repaid (picked from the types), the amount of a
 * fixed one, and the save, after which the screen closes.
 */
class AutoPaymentEditCreateActivity : BaseActivity() {

    override val isSecure: Boolean = true

    private lateinit var binding: FragmentCcAutopaymentCreateEditBinding

    private val viewModel: AutoPaymentEditCreateViewModel by ViewModelDelegate(AutoPaymentEditCreateViewModel::class) { singletons: Singletons ->
        AutoPaymentEditCreateViewModel(singletons.api().getCardService(), singletons.eventBus, intent.getLongExtra(CARD_ID, 0L))
    }

    private var type = DirectDebitType.MINIMUM

    override fun getBinding(): FragmentCcAutopaymentCreateEditBinding {
        binding = FragmentCcAutopaymentCreateEditBinding.inflate(layoutInflater, null, false)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        title = getString(R.string.card_autopayment_title)
        val names = resources.getStringArray(R.array.card_autopayment_types)
        val types = DirectDebitType.values().filter { it != DirectDebitType.NO }
        binding.valueSelector.setLabelText(getString(R.string.card_autopayment_type))
        binding.valueSelector.setOnClickListener {
            AlertDialog.Builder(this)
                .setItems(types.map { names[it.ordinal] }.toTypedArray()) { _, which -> choose(types[which]) }
                .show()
        }
        binding.amountEdit.content.setLabel(getString(R.string.card_autopayment_amount))
        binding.submitButton.setOnClickListener {
            viewModel.save(type, binding.amountEdit.content.currentText()?.toString()?.toBigDecimalOrNull())
        }
        choose(type)
        subscribeShowingErrorDialog(viewModel.getDetail()) { show(it.detail) }
        subscribeShowingErrorDialog(viewModel.getSaved()) { finish() }
    }

    private fun show(card: CardDetail) {
        binding.titleView.text = listOfNotNull(card.nickName, card.maskedCardNumber).joinToString(" ")
        val credit = card.creditAdditional ?: return
        if (credit.paymentType != null && credit.paymentType != DirectDebitType.NO) choose(credit.paymentType)
        credit.directDebitAmount?.let { binding.amountEdit.content.setText(it.toPlainString()) }
    }

    private fun choose(type: DirectDebitType) {
        this.type = type
        binding.valueSelector.setValueText(resources.getStringArray(R.array.card_autopayment_types)[type.ordinal])
        binding.amountEdit.visibleIf(type == DirectDebitType.FIXED)
    }

    companion object {
        private const val CARD_ID = "cardId"

        fun start(activity: Activity, cardId: Long) {
            activity.startActivity(Intent(activity, AutoPaymentEditCreateActivity::class.java).putExtra(CARD_ID, cardId))
        }

        fun start(activity: Activity, card: CardDetail) = start(activity, card.cardId)
    }
}
