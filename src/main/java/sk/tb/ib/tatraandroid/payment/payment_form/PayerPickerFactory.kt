/*
 * Creates a PayerPickerView for a given Context by inflating ViewPayerPickerBinding. It then runs
 * the same binding and error steps as PayerPickerBinder and returns the binding root. The picker
 * starts with its error flag set whenever the input's textState is non-null.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.ui.focus.FocusManager
import sk.tb.ib.tatraandroid.databinding.ViewPayerPickerBinding
import sk.tb.ib.tatraandroid.tbds.common.ParcelableInput
import sk.tb.ib.tatraandroid.view.PayerPickerView
import sk.tb.mobapp.settings.types.UserSettings

class PayerPickerFactory(
    private val input: ParcelableInput<PayerBaseV2?>,
    private val settings: UserSettings,
    private val manager: FocusManager,
    private val activity: PaymentActivity,
) : (Context) -> PayerPickerView {
    override fun invoke(context: Context): PayerPickerView {
        // The view is inflated without a parent, so the returned root is not attached to any view
        // group here.
        val binding = ViewPayerPickerBinding.inflate(LayoutInflater.from(context))
        // input.parcelable must be non-null, because the cast to PayerBaseV2 throws otherwise.
        activity.bindPayerPickerView(binding.payerPicker, settings, manager, input, input.parcelable as PayerBaseV2)
        binding.payerPicker.setError(input.textState.value != null)
        return binding.root
    }
}
