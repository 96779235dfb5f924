package sk.tb.ib.tatraandroid.tam.investment_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkError
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ActivityTamInvestmentDetailBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.tam.SavingId
import sk.tb.ib.tatraandroid.tam.TamProductDetailViewModel
import sk.tb.mobapp.investment.types.InvestmentSaving

/**
 * The detail of a TAM investment (a generic form's TAM product action): its value and profit, and
 * the account that payments into it go to.
 */
class TamInvestmentDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityTamInvestmentDetailBinding

    private val viewModel by ViewModelDelegate(TamProductDetailViewModel::class) { singletons ->
        TamProductDetailViewModel(singletons.repositories().investmentRepository(), intent.getSerializableExtra(SAVING_ID) as SavingId)
    }

    override fun getBinding(): ViewBinding = ActivityTamInvestmentDetailBinding.inflate(layoutInflater).also { binding = it }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.tam_investment_detail_title)
        viewModel.detail.observeData(this) { data ->
            binding.loadingError.bindNetworkError(data) { viewModel.reload() }
            (data as? NetworkData.Value)?.value?.let { bindInvestment(it) }
        }
    }

    private fun bindInvestment(investment: InvestmentSaving) {
        binding.titleText.text = investment.name
        binding.subtitleText.text = investment.fundName?.value
        binding.amountView.setAmountCurrency(investment.amount, investment.amountCurrency)
        binding.secondAmountView.setAmountCurrency(investment.profitValue, investment.amountCurrency)
        binding.copyText.text = investment.paymentData?.recipientIban
    }

    companion object {
        private const val SAVING_ID = "savingId"

        fun start(activity: Activity, savingId: SavingId) {
            activity.startActivity(Intent(activity, TamInvestmentDetailActivity::class.java).putExtra(SAVING_ID, savingId))
        }
    }
}
