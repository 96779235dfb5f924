/*
 * Wraps payer-picker setup as a Function1 so it can be passed as a plain callback. Each call binds
 * the picker through the activity with the settings, focus manager and payer input, then marks the
 * picker as in error whenever the input's text state is non-null.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.ui.focus.FocusManager
import sk.tb.ib.tatraandroid.payment.widget.PaymentAddresseePayerPicker
import sk.tb.ib.tatraandroid.tbds.common.ParcelableInput
import sk.tb.mobapp.settings.types.UserSettings

class PayerPickerConfigurer(private val input: ParcelableInput<PayerBaseV2?>, private val settings: UserSettings, private val activity: PaymentActivity, private val manager: FocusManager) : Function1<PaymentAddresseePayerPicker, Unit> {
    override fun invoke(picker: PaymentAddresseePayerPicker) {
        configurePicker(picker)
    }

    fun configurePicker(picker: PaymentAddresseePayerPicker) {
        activity.bindAddresseePayerPicker(picker, settings, manager, input, input.parcelable)
        picker.setError(input.textState.value != null)
    }
}
