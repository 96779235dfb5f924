package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkError
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.listItem
import sk.tb.ib.tatraandroid.databinding.FragmentTamContractDetailBinding
import sk.tb.ib.tatraandroid.databinding.ItemTamFundBinding
import sk.tb.ib.tatraandroid.databinding.ItemTamMovementBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.investment.types.InvestmentAccountDetail

/**
 * An investment or saving contract of the asset management (opened from the contract list by its
 * real id): its value and yield over tabs of its funds and its movements.
 */
class TamContractDetailActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private lateinit var binding: FragmentTamContractDetailBinding

    private val viewModel by ViewModelDelegate(TamContractDetailViewModel::class) { singletons ->
        TamContractDetailViewModel(singletons.repositories().investmentRepository(), intent.getStringExtra(REAL_ID)?.toLongOrNull())
    }

    override fun getBinding(): ViewBinding =
        FragmentTamContractDetailBinding.inflate(layoutInflater, null, false).also { binding = it }

    override fun afterCreate(savedInstanceState: Bundle?) {
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.tam_contract_detail_funds))
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.tam_contract_detail_movements))
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab()
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        viewModel.detail.observeData(this) { data ->
            binding.partLoadingError.bindNetworkError(data) { viewModel.reload() }
            (data as? NetworkData.Value)?.value?.let { bindDetail(it) }
        }
        viewModel.holdings.observeData(this) { showTab() }
        viewModel.movements.observeData(this) { showTab() }
    }

    private fun bindDetail(detail: InvestmentAccountDetail) {
        binding.titleText.text = detail.accountName
        binding.firstLabel.setText(if (intent.getBooleanExtra(SAVING, false)) R.string.tam_contract_list_saving else R.string.tam_contract_list_lump_sum)
        binding.firstAmount.setAmountCurrency(detail.totalAmount, detail.totalAmountCurrency)
        binding.fourthLabel.setText(R.string.tam_contract_detail_yield)
        binding.fourthAmount.setAmountCurrency(detail.yield, detail.totalAmountCurrency)
    }

    /** The funds held or the movements, as the selected tab asks. */
    private fun showTab() {
        binding.recyclerList.setItems(
            if (binding.tabs.selectedTabPosition == 1) {
                (viewModel.movements.value as? NetworkData.Value)?.value.orEmpty().map { movement ->
                    listItem({ inflater, parent, attach -> ItemTamMovementBinding.inflate(inflater, parent, attach) }) {
                        title.text = movement.fundName
                        subtitle.text = movement.transactionTypeName ?: movement.type
                        date.text = FormattingUtils.formatDate(movement.date)
                        amount.setAmountCurrency(if (movement.isTransactionTypeCredit) movement.amount else movement.amount?.negate(), movement.currency)
                    }
                }
            } else {
                (viewModel.holdings.value as? NetworkData.Value)?.value.orEmpty().map { holding ->
                    listItem({ inflater, parent, attach -> ItemTamFundBinding.inflate(inflater, parent, attach) }) {
                        title.text = holding.fundName
                        subtitle.text = FormattingUtils.formatAmount(holding.numberOfUnits)
                        amount.setAmountCurrency(holding.amount, holding.currency)
                    }
                }
            }
        )
    }

    companion object {
        private const val REAL_ID = "realId"
        private const val SAVING = "saving"

        fun start(activity: Activity, realId: String?, isSaving: Boolean) {
            activity.startActivity(Intent(activity, TamContractDetailActivity::class.java)
                .putExtra(REAL_ID, realId).putExtra(SAVING, isSaving))
        }
    }
}
