/*
 * Feeds a produceState scope for the PaymentForm. On each run it asks the activity to update the
 * form from the model's current account number, date and currency. It also passes the previously
 * recorded triple, the date state, the latest network data and the form values. It then records
 * the current triple, so the next run receives these inputs as the previous ones.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.common.NetworkData

class FormTypeProducer(
    private val activity: PaymentActivity,
    private val model: PaymentUiModel,
    private val lastIbanDateCurrencyState: androidx.compose.runtime.MutableState<LastIbanDateCurrency?>,
    private val dateState: androidx.compose.runtime.MutableState<Any?>,
    private val currencyState: androidx.compose.runtime.MutableState<Any?>,
    private val networkDataState: androidx.compose.runtime.State<NetworkData<*>>,
    private val formState: androidx.compose.runtime.MutableState<Map<String, String>>,
) {
    suspend fun invoke(scope: androidx.compose.runtime.ProduceStateScope<PaymentForm>) {
        // This call must come before the state is overwritten so it still receives the triple from
        // the previous run next to the current one.
        activity.updatePaymentForm(
            model,
            scope,
            LastIbanDateCurrency(model.accountNumber.value, model.date.value, model.currency.value),
            lastIbanDateCurrencyState,
            dateState,
            networkDataState.value,
            formState
        )
        // Remember the inputs the form type was produced for
        lastIbanDateCurrencyState.value = LastIbanDateCurrency(
            model.accountNumber.value,
            model.date.value,
            model.currency.value,
        )
    }
}
