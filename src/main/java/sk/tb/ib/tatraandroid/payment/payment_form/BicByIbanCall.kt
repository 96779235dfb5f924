/*
 * Resolves the BIC for an IBAN and sets the producer scope to the matching payment form. The
 * loading state first records which input triggered the lookup. The response is then read from a
 * map keyed by parsed IBAN, date and payer account, and the payment service is called only on a
 * miss. A non-SEPA response gives a FORP form, while a SEPA one builds the form from the SEPA
 * country list, fetched again when data carries a failure. Any throwable falls back to an instant
 * SEPA form, and the state returns to null on every exit.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import java.util.Date
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.mapFailure
import sk.tb.ib.tatraandroid.common.mapValue
import sk.tb.ib.tatraandroid.common.networkDataOf
import sk.tb.ib.tatraandroid.utils.IbanUtils
import sk.tb.mobapp.payment.types.PaymentCalendarType
import sk.tb.mobapp.payment2.types.Payment2GetBicByIbanRequest
import sk.tb.mobapp.payment2.types.Payment2GetBicByIbanResponse
import sk.tb.mobapp.payment2.types.Payment2SepaCountry

suspend fun bicByIbanCall(
    state: MutableState<BicLoading?>,
    i: LastIbanDateCurrency?,
    iban: String,
    date: DateWrapper?,
    currency: CurrencyWrapper?,
    payer: PayerBaseV2?,
    mapState: MutableState<Map<BicKey, Payment2GetBicByIbanResponse?>>,
    activity: PaymentActivity,
    scope: ProduceStateScope<PaymentForm>,
    data: NetworkData<List<Payment2SepaCountry>>?,
    model: PaymentUiModel,
    errorState: MutableState<Exception?>
) {
    try {
        val bicLoading: BicLoading = with(i) {
            // With i null, every comparison is against null, so a non-null iban always differs and
            // IBAN is chosen; when nothing differs, DATE is reported.
            if (this?.iban != iban) {
                BicLoading.IBAN
            } else if (this?.date != date) {
                BicLoading.DATE
            } else if (this?.currency != currency) {
                BicLoading.CURRENCY
            } else {
                BicLoading.DATE
            }
        }
        state.value = bicLoading
        val first = payer?.accountId2
        val parsedIban = IbanUtils.parseIban(iban)
        // A null date throws here and lands in the outer catch, which gives the instant SEPA form.
        val value: Date = date!!.calendarItem.value
        val key = BicKey(parsedIban, value, first)
        var response = mapState.value.get(key)
        if (response == null) {
            val service = activity.viewModel.paymentService
            val request = Payment2GetBicByIbanRequest()
            request.setIban(IbanUtils.parseIban(iban))
            request.setDate(date.calendarItem.value)
            request.setTbAccountId(first)
            response = service.getBicByIban(request)
            // A new map is assigned instead of mutating the old one, so the MutableState sees a
            // changed value.
            mapState.value = mapState.value + (key to response)
        }
        if (!response!!.isSepa) {
            scope.value = PaymentForm.FORP(false)
        } else {
            data?.mapValue {
                // With no payer or no payer currency, the form defaults to euro.
                val defaultCurrency = payer?.currency?.let { isEuro(it) } ?: true
                scope.value = it.createPaymentForm(response, defaultCurrency)
                model.symbols.clearInputs()
            }
            data?.mapFailure {
                try {
                    val countries = activity.viewModel.paymentService.getSepaCountryList()
                    activity.viewModel.sepaCountries.postValue(networkDataOf(countries.getSepaCountryList()))
                    val sepaCountryList: List<Payment2SepaCountry> = countries.getSepaCountryList()
                    val defaultCurrency = payer?.currency?.let { isEuro(it) } ?: true
                    scope.value = sepaCountryList.createPaymentForm(response, defaultCurrency)
                    model.symbols.clearInputs()
                } catch (e2: Exception) {
                    errorState.value = e2
                    state.value = null
                }
            }
        }
        state.value = null
    } catch (e: Throwable) {
        scope.value = PaymentForm.SEPA(calendarType = PaymentCalendarType.INSTANT)
        model.symbols.clearInputs()
        state.value = null
    }
}
