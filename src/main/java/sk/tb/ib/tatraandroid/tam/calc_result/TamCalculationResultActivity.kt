package sk.tb.ib.tatraandroid.tam.calc_result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkState
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ActivityTamCalcResultBinding
import sk.tb.ib.tatraandroid.genericforms.controls.ValueChangedInterface
import sk.tb.ib.tatraandroid.tam.category_selection.TamCreateCategoryMode
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.investment.types.Fund
import sk.tb.mobapp.investment.types.InvestmentInitCalculatorResponse
import sk.tb.mobapp.investment.types.ProductType
import sk.tb.mobapp.types.forms.controls.SliderField
import java.math.BigDecimal

/**
 * The calculation of a TAM saving (a monthly amount over years, opened by a generic form's
 * predefined investment) or lump sum (opened by the fund selection) in the chosen fund: what it
 * would be worth in each case, recalculated as the years change, and saved.
 */
class TamCalculationResultActivity : BaseActivity() {

    override val isSecure = true

    private lateinit var binding: ActivityTamCalcResultBinding

    private val fund by lazy { intent.getSerializableExtra(FUND) as Fund }

    private val viewModel by ViewModelDelegate(TamCalculationResultViewModel::class) {
        TamCalculationResultViewModel(
            it.restServices().getInvestmentService(),
            fund.fundId,
            intent.getSerializableExtra(MONTHLY_AMOUNT) as BigDecimal?,
            intent.getIntExtra(YEAR_COUNT, 0),
            intent.getSerializableExtra(LUMP_SUM_AMOUNT) as BigDecimal?,
        )
    }

    override fun getBinding(): ViewBinding {
        binding = ActivityTamCalcResultBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.tam_calc_result_title) { finish() }
        with(binding) {
            actionButton.gone()
            val hint = (intent.getSerializableExtra(CALCULATOR_RESPONSE) as InvestmentInitCalculatorResponse?)?.hintText?.value
            footerLayout.visibleIf(hint != null)
            footerText.text = HtmlCompat.fromHtml(hint.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            valueSelectorFirst.setLabelText(getString(R.string.tam_calc_result_amount))
            valueSelectorSecond.setLabelText(getString(R.string.tam_calc_result_fund))
            valueSelectorSecond.setValueText(fund.name)
            sliderLabel.setText(R.string.tam_calc_result_years)
            submitButton.setText(R.string.continueString)
            submitButton.setOnClickListener { viewModel.save() }
        }
        viewModel.calculation.observe(this) { data ->
            binding.partLoadingError.bindNetworkState(data) { viewModel.load() }
            binding.rootLayout.visibleIf(data is NetworkData.Value)
            if (data is NetworkData.Value) show(data.value)
        }
        subscribeShowingErrorDialog(viewModel.saved) { finish() }
    }

    override fun afterResume() {}

    private fun show(calculation: TamCalculation) = with(binding) {
        valueSelectorFirst.setValueText(FormattingUtils.formatAmount(calculation.amount))
        sliderRow.visibleIf(calculation.period > 0)
        if (calculation.period > 0) {
            sliderField.setSource(SliderField().also {
                it.min = calculation.periods.first
                it.max = calculation.periods.last
                it.step = 1
                it.suffix = getString(R.string.tam_calc_result_years)
            })
            sliderField.setValue(calculation.period)
            sliderField.setOnValueChangedInterface(ValueChangedInterface { years ->
                viewModel.recalculate(calculation.amount, years as Int)
            })
        }
        hintView.text = HtmlCompat.fromHtml(calculation.bulbText?.value.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        summaryText.text = if (calculation.period > 0) getString(R.string.tam_calc_result_summary, calculation.period)
        else getString(R.string.tam_calc_result_summary_lump_sum)
        listOf(
            Triple(labelFirst, amountFirst, R.string.tam_calc_result_optimistic),
            Triple(labelSecond, amountSecond, R.string.tam_calc_result_realistic),
            Triple(labelThird, amountThird, R.string.tam_calc_result_pessimistic),
        ).zip(calculation.outcomes) { (label, amount, text), (worth, yearly) ->
            label.text = getString(text, yearly.toPlainString())
            amount.setAmountEUR(worth)
        }
        labelFourth.gone()
    }

    companion object {
        private const val FUND = "fund"
        private const val MODE = "mode"
        private const val CALCULATOR_RESPONSE = "calculatorResponse"
        private const val MONTHLY_AMOUNT = "monthlyAmount"
        private const val YEAR_COUNT = "yearCount"
        private const val PREDEFINED = "predefined"
        private const val LUMP_SUM_AMOUNT = "lumpSumAmount"
        private const val PRODUCT_TYPE = "productType"

        fun start(
            activity: Activity,
            fund: Fund?,
            mode: TamCreateCategoryMode,
            calculatorResponse: InvestmentInitCalculatorResponse?,
            monthlyAmount: BigDecimal?,
            yearCount: Int,
            predefined: Boolean,
        ) {
            activity.startActivity(Intent(activity, TamCalculationResultActivity::class.java)
                .putExtra(FUND, fund)
                .putExtra(MODE, mode)
                .putExtra(CALCULATOR_RESPONSE, calculatorResponse)
                .putExtra(MONTHLY_AMOUNT, monthlyAmount)
                .putExtra(YEAR_COUNT, yearCount)
                .putExtra(PREDEFINED, predefined))
        }

        /**
         * A lump-sum investment of the amount in the fund.
         */
        fun start(activity: Activity, fund: Fund, mode: TamCreateCategoryMode?, amount: BigDecimal, productType: ProductType) {
            activity.startActivity(Intent(activity, TamCalculationResultActivity::class.java)
                .putExtra(FUND, fund)
                .putExtra(MODE, mode)
                .putExtra(LUMP_SUM_AMOUNT, amount)
                .putExtra(PRODUCT_TYPE, productType))
        }
    }
}
