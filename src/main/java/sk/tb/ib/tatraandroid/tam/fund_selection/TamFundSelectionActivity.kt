package sk.tb.ib.tatraandroid.tam.fund_selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkState
import sk.tb.ib.tatraandroid.common.createItem
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ActivityTamFundSelectionBinding
import sk.tb.ib.tatraandroid.databinding.ItemTamFundBinding
import sk.tb.ib.tatraandroid.tam.calc_result.TamCalculationResultActivity
import sk.tb.ib.tatraandroid.tam.category_selection.TamCreateCategoryMode
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.investment.types.Fund
import sk.tb.mobapp.investment.types.InvestmentFundsResponse
import sk.tb.mobapp.investment.types.InvestmentInitCalculatorResponse
import sk.tb.mobapp.investment.types.LumpsumInvestOptions
import sk.tb.mobapp.investment.types.ProductType
import java.math.BigDecimal

/**
 * The choice of a fund for a TAM saving (opened by a generic form's predefined investment that
 * names no fund) or for a lump-sum investment of the amount chosen before; the chosen fund's
 * calculation follows.
 */
class TamFundSelectionActivity : BaseActivity() {

    override val isSecure = true

    private lateinit var binding: ActivityTamFundSelectionBinding

    private val viewModel by ViewModelDelegate(TamFundSelectionViewModel::class) {
        TamFundSelectionViewModel(it.restServices().getInvestmentService())
    }

    /** The lump sum's amount; null for a saving. */
    private val habitat by lazy { intent.getSerializableExtra(HABITAT) as BigDecimal? }

    override fun getBinding(): ViewBinding {
        binding = ActivityTamFundSelectionBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.tam_fund_selection_title) { finish() }
        binding.primaryButton.gone()
        binding.secondaryButton.gone()
        viewModel.funds.observe(this) { data ->
            binding.errorBinding.bindNetworkState(data) { viewModel.load() }
            binding.listView.visibleIf(data is NetworkData.Value)
            if (data is NetworkData.Value) show(data.value)
        }
    }

    override fun afterResume() {}

    private fun show(response: InvestmentFundsResponse) {
        binding.hintView.text = HtmlCompat.fromHtml(response.bulbText?.value.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.listView.setItems(response.funds.orEmpty().map { fund ->
            createItem(R.layout.item_tam_fund) { view ->
                val row = DataBindingUtil.bind<ItemTamFundBinding>(view)!!
                row.title.text = fund.name
                row.subtitle.text = response.warnings.orEmpty().firstOrNull { it.fundId == fund.fundId }?.warningText
                row.amount.gone()
                view.setOnClickListener { choose(fund) }
            }
        })
    }

    private fun choose(fund: Fund) {
        val mode = intent.getSerializableExtra(MODE) as TamCreateCategoryMode?
        val amount = habitat
        if (amount != null) {
            TamCalculationResultActivity.start(this, fund, mode, amount, intent.getSerializableExtra(PRODUCT_TYPE) as ProductType)
        } else {
            TamCalculationResultActivity.start(
                this,
                fund,
                mode ?: TamCreateCategoryMode.NORMAL,
                intent.getSerializableExtra(CALCULATOR_RESPONSE) as InvestmentInitCalculatorResponse?,
                intent.getSerializableExtra(MONTHLY_AMOUNT) as BigDecimal?,
                intent.getIntExtra(YEAR_COUNT, 0),
                intent.getBooleanExtra(PREDEFINED, false),
            )
        }
    }

    companion object {
        private const val MODE = "mode"
        private const val CALCULATOR_RESPONSE = "calculatorResponse"
        private const val MONTHLY_AMOUNT = "monthlyAmount"
        private const val YEAR_COUNT = "yearCount"
        private const val PREDEFINED = "predefined"
        private const val HABITAT = "habitat"
        private const val PRODUCT_TYPE = "productType"
        private const val LUMPSUM_INVEST_OPTIONS = "lumpsumInvestOptions"

        fun start(
            activity: Activity,
            mode: TamCreateCategoryMode,
            calculatorResponse: InvestmentInitCalculatorResponse?,
            monthlyAmount: BigDecimal?,
            yearCount: Int,
            predefined: Boolean,
        ) {
            activity.startActivity(Intent(activity, TamFundSelectionActivity::class.java)
                .putExtra(MODE, mode)
                .putExtra(CALCULATOR_RESPONSE, calculatorResponse)
                .putExtra(MONTHLY_AMOUNT, monthlyAmount)
                .putExtra(YEAR_COUNT, yearCount)
                .putExtra(PREDEFINED, predefined))
        }

        /**
         * A lump-sum investment of the amount (habitat), chosen from the options.
         */
        fun start(
            activity: Activity,
            mode: TamCreateCategoryMode?,
            habitat: BigDecimal,
            productType: ProductType,
            lumpsumInvestOptions: LumpsumInvestOptions,
        ) {
            activity.startActivity(Intent(activity, TamFundSelectionActivity::class.java)
                .putExtra(MODE, mode)
                .putExtra(HABITAT, habitat)
                .putExtra(PRODUCT_TYPE, productType)
                .putExtra(LUMPSUM_INVEST_OPTIONS, lumpsumInvestOptions))
        }
    }
}
