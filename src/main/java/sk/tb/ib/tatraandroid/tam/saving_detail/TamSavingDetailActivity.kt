package sk.tb.ib.tatraandroid.tam.saving_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkError
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.listItem
import sk.tb.ib.tatraandroid.common.showError
import sk.tb.ib.tatraandroid.databinding.ActivityTamSavingDetailBinding
import sk.tb.ib.tatraandroid.databinding.ItemInvestmentSavingDetailBinding
import sk.tb.ib.tatraandroid.databinding.ItemInvestmentTextValueFieldBinding
import sk.tb.ib.tatraandroid.databinding.ItemSavingDetailHeaderBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.tam.SavingId
import sk.tb.ib.tatraandroid.tam.TamProductDetailViewModel
import sk.tb.ib.tatraandroid.tam.offerRename
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.investment.types.InvestmentSaving

/**
 * The detail of a TAM saving (a generic form's TAM product action): its value and profit, its
 * regular payments and the account that they go to.
 */
class TamSavingDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityTamSavingDetailBinding

    private val viewModel by ViewModelDelegate(TamProductDetailViewModel::class) { singletons ->
        TamProductDetailViewModel(singletons.repositories().investmentRepository(), intent.getSerializableExtra(SAVING_ID) as SavingId)
    }

    override fun getBinding(): ViewBinding = ActivityTamSavingDetailBinding.inflate(layoutInflater).also { binding = it }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.tam_saving_detail_title)
        viewModel.detail.observeData(this) { data ->
            binding.loadingErrorFullscreen.bindNetworkError(data) { viewModel.reload() }
            (data as? NetworkData.Value)?.value?.let { bindSaving(it) }
        }
        viewModel.nicknameChange.observeData(this) { data ->
            if (data is NetworkData.Failure) binding.loadingErrorFullscreen.showError(data.error)
        }
    }

    private fun bindSaving(saving: InvestmentSaving) {
        val header = listItem({ inflater, parent, attach -> ItemSavingDetailHeaderBinding.inflate(inflater, parent, attach) }) {
            title.text = saving.name
            subtitle.text = saving.fundName?.value
            amount.setAmountCurrency(saving.amount, saving.amountCurrency)
            secondaryAmount.setAmountCurrency(saving.profitValue, saving.amountCurrency)
            menu.offerRename(this@TamSavingDetailActivity, saving) { viewModel.changeNickname(it) }
        }
        val details = saving.savingDetails.map { detail ->
            listItem({ inflater, parent, attach -> ItemInvestmentSavingDetailBinding.inflate(inflater, parent, attach) }) {
                amountText.text = FormattingUtils.formatDate(detail.startDate)
                amountTextRow.visibleIf(detail.startDate != null)
                secondPartnerTitleText.text = FormattingUtils.formatDate(detail.lastPaymentDate)
                secondPartnerTitleTextRow.visibleIf(detail.lastPaymentDate != null)
                secondPartnerText.text = FormattingUtils.formatAmount(detail.lastPaymentAmount, detail.lasPaymentCurrency)
                secondPartnerTextRow.visibleIf(detail.lastPaymentAmount != null)
                amountDescriptionText.text = detail.regularPaymentDate?.toPlainString()
                amountRow.visibleIf(detail.regularPaymentDate != null)
                valueText.setAmountCurrency(detail.regularAmount, detail.regularPaymentCurrency)
                valueTextRow.visibleIf(detail.regularAmount != null)
            }
        }
        val payment = listOfNotNull(saving.paymentData).map { data ->
            listItem({ inflater, parent, attach -> ItemInvestmentTextValueFieldBinding.inflate(inflater, parent, attach) }) {
                controlValue?.labelText?.text = data.recipientIban
                controlValue?.valueText?.text = FormattingUtils.formatAmount(data.amount, saving.amountCurrency)
            }
        }
        binding.recyclerList.setItems(listOf(header) + details + payment)
    }

    companion object {
        private const val SAVING_ID = "savingId"

        fun start(activity: Activity, savingId: SavingId) {
            activity.startActivity(Intent(activity, TamSavingDetailActivity::class.java).putExtra(SAVING_ID, savingId))
        }
    }
}
