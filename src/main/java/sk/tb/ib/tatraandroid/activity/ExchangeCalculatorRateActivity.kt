package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.createDefaultRate
import sk.tb.ib.tatraandroid.common.formatRate
import sk.tb.ib.tatraandroid.databinding.FragmentExchangerateCalculatorBinding
import sk.tb.ib.tatraandroid.databinding.ItemSpinnerExchangeRateBinding
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.exchangerates.types.ExchangeRatesResponseRate

/**
 * The exchange calculator, opened with a currency or none (then the first that the bank lists):
 * an amount in the base currency (createDefaultRate) in the picked currency at its mid rate.
 */
class ExchangeCalculatorRateActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    private val viewModel by legacyVM(ExchangeRatesViewModel::class.java) { ExchangeRatesViewModel(singletons.api) }

    private lateinit var binding: FragmentExchangerateCalculatorBinding

    private var rate: ExchangeRatesResponseRate? = null

    override fun getBinding(): ViewBinding {
        binding = FragmentExchangerateCalculatorBinding.inflate(layoutInflater, null, false)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        binding.headerText.text = title
        binding.closeIcon.setOnClickListener { finish() }
        binding.fromCurrencyText.text = createDefaultRate().code
        binding.fromAmountInput.content.inputView().doAfterTextChanged { convert() }
        subscribeShowingErrorDialog(viewModel.rates) { rates ->
            pick(rates.firstOrNull { it.code == intent.getStringExtra(CURRENCY) } ?: rates.firstOrNull())
            binding.valueSelector.setOnClickListener { showPicker(rates) }
        }
        viewModel.load()
    }

    private fun showPicker(rates: List<ExchangeRatesResponseRate>) {
        val rows = object : ArrayAdapter<ExchangeRatesResponseRate>(this, 0, rates) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = ItemSpinnerExchangeRateBinding.bind(convertView
                    ?: LayoutInflater.from(parent.context).inflate(R.layout.item_spinner_exchange_rate, parent, false))
                row.exchangeRatePicker.text = rates[position].code
                return row.root
            }
        }
        AlertDialog.Builder(this).setAdapter(rows) { _, which -> pick(rates[which]) }.show()
    }

    private fun pick(picked: ExchangeRatesResponseRate?) {
        rate = picked
        binding.valueSelector.setValueText(picked?.code)
        binding.toCurrencyText.text = picked?.code
        binding.rateText.text = formatRate(picked?.mid)
        convert()
    }

    private fun convert() {
        val amount = FormattingUtils.parseAmount(binding.fromAmountInput.inputTextValue)
        val mid = rate?.mid
        binding.toAmountInput.inputText = if (amount != null && mid != null) FormattingUtils.formatAmount(amount.multiply(mid)) else ""
    }

    override fun afterResume() {
    }

    companion object {
        private const val CURRENCY = "currency"

        fun start(activity: Activity, currency: String?) {
            activity.startActivity(Intent(activity, ExchangeCalculatorRateActivity::class.java).putExtra(CURRENCY, currency))
        }
    }
}
