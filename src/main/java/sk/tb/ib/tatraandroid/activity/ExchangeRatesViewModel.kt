package sk.tb.ib.tatraandroid.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.mobapp.exchangerates.types.ExchangeRatesResponseRate

/**
 * The bank's exchange rates, for the rates list and the calculator.
 */
class ExchangeRatesViewModel(private val api: Api) : ViewModel() {

    val rates = MutableLiveData<NetworkData<List<ExchangeRatesResponseRate>>>()

    fun load() {
        launchInto(rates) { api.getExchangeRatesService().getExchangeRatesResponseRates() }
    }
}
