/*
 * Keeps the SWIFT input in step with the entered account number for foreign payments. A valid IBAN
 * that is not already matched by a valid SWIFT value triggers a BIC lookup on the IO dispatcher.
 * The lookup reuses a response cache keyed by IBAN, date and payer account. Otherwise a changed
 * number replaces the input with a keyboard entry, unless the user picked the SWIFT manually.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.MutableState
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sk.tb.ib.tatraandroid.utils.IbanUtils
import sk.tb.mobapp.payment2.types.Payment2GetBicByIbanRequest
import sk.tb.mobapp.payment2.types.Payment2GetBicByIbanResponse
import sk.tb.mobapp.types.common.movements.TBAccountId
import strings.E

suspend fun prefillSwiftInput(
    model: PaymentUiModel,
    form: PaymentForm,
    state: MutableState<Map<BicKey, Payment2GetBicByIbanResponse?>>,
    activity: PaymentActivity
) {
    val wrapper = model.date.value
    // Without a chosen date no cache key can be built, so nothing is done.
    if (wrapper == null) {
        return
    }
    val accountNumber = model.accountNumber.value
    val payer = model.payer.value
    val payerAccountId: TBAccountId? = payer?.accountId2
    val current = model.swift.value
    // true when the swift input already holds a valid value for the current IBAN
    val alreadyValid = current.let { !it.swiftInvalid && it.name == accountNumber }
    if (form.isForeign) {
        if (accountNumber.isValidIban() && !alreadyValid) {
            withContext(Dispatchers.IO) {
                try {
                    val iban = IbanUtils.parseIban(accountNumber)
                    val value: Date = wrapper.calendarItem.value
                    val key = BicKey(iban, value, payerAccountId)
                    var response = state.value.get(key)
                    // Only a cache miss calls the service.
                    if (response == null) {
                        val service = activity.viewModel.paymentService
                        val request = Payment2GetBicByIbanRequest()
                        request.setIban(key.iban)
                        request.setDate(key.date)
                        request.setTbAccountId(payerAccountId)
                        response = service.getBicByIban(request)
                        state.value = state.value + (key to response)
                    }
                    model.swift.parcelable = SwiftInput.BicByIban(response!!.swift, key.iban.value, response.countryCode)
                } catch (e: Exception) {
                    // Failures are only logged, which leaves the SWIFT input unchanged.
                    e.printStackTrace()
                }
            }
        } else if (accountNumber != current.name && current !is SwiftInput.PickedManually) {
            model.swift.parcelable = SwiftInput.Keyboard(E.a(68531), accountNumber)
        }
    }
}
