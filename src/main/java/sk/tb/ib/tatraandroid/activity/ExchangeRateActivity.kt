package sk.tb.ib.tatraandroid.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.currencyFlagRes
import sk.tb.ib.tatraandroid.common.formatRate
import sk.tb.ib.tatraandroid.databinding.FragmentExchangerateBinding
import sk.tb.ib.tatraandroid.databinding.ItemExchangerateBinding
import sk.tb.mobapp.exchangerates.types.ExchangeRatesResponseRate

/**
 * The bank's exchange rates, open before login as well as after: each currency with its country,
 * the rates at which the bank buys and sells it, and its mid rate.
 */
class ExchangeRateActivity : BaseActivity() {

    private val viewModel by legacyVM(ExchangeRatesViewModel::class.java) { ExchangeRatesViewModel(singletons.api) }

    private lateinit var binding: FragmentExchangerateBinding

    override fun getBinding(): ViewBinding {
        binding = FragmentExchangerateBinding.inflate(layoutInflater, null, false)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        binding.titleText.setText(R.string.payment_confirmation_exchange_rate_label)
        subscribeShowingErrorDialog(viewModel.rates) { rates ->
            binding.choiceList.adapter = object : ArrayAdapter<ExchangeRatesResponseRate>(this, 0, rates) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val row = ItemExchangerateBinding.bind(convertView
                        ?: LayoutInflater.from(parent.context).inflate(R.layout.item_exchangerate, parent, false))
                    val rate = rates[position]
                    val flag = currencyFlagRes(rate.code.orEmpty())
                    if (flag != 0) row.icon.setImageResource(flag) else row.icon.setImageDrawable(null)
                    row.firstText.text = rate.code
                    row.fourthText.text = rate.country
                    row.secondText.text = formatRate(rate.buy)
                    row.thirdText.text = formatRate(rate.sell)
                    row.fifthText.text = formatRate(rate.mid)
                    return row.root
                }
            }
        }
        viewModel.load()
    }

    override fun afterResume() {
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ExchangeRateActivity::class.java))
        }
    }
}
