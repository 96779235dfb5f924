/*
 * Builds the addressee variant of the payer picker. It inflates
 * ViewPayerPickerLitePaymentWrapperBinding from the given Context and binds its payerPicker
 * through the activity's bindAddresseePayerPicker. The binding receives the same settings, focus
 * manager and payer input, and the factory returns the root as a PaymentAddresseePayerPicker.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.ui.focus.FocusManager
import sk.tb.ib.tatraandroid.databinding.ViewPayerPickerLitePaymentWrapperBinding
import sk.tb.ib.tatraandroid.payment.widget.PaymentAddresseePayerPicker
import sk.tb.ib.tatraandroid.tbds.common.ParcelableInput
import sk.tb.mobapp.settings.types.UserSettings

class PaymentAddresseePayerPickerFactory(
    private val input: ParcelableInput<PayerBaseV2?>,
    private val settings: UserSettings,
    private val activity: PaymentActivity,
    private val manager: FocusManager,
) : (Context) -> PaymentAddresseePayerPicker {
    override fun invoke(context: Context): PaymentAddresseePayerPicker {
        val binding = ViewPayerPickerLitePaymentWrapperBinding.inflate(LayoutInflater.from(context))
        // input.parcelable must hold a payer here, because the cast to non-null PayerBaseV2 throws
        // on null.
        activity.bindAddresseePayerPicker(binding.payerPicker, settings, manager, input, input.parcelable as PayerBaseV2)
        // The error flag is true when textState holds any value and false when it is null.
        binding.payerPicker.setError(input.textState.value != null)
        return binding.root
    }
}
