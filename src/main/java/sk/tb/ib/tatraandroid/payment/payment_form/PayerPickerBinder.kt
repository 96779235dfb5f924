/*
 * Rebinds an existing PayerPickerView each time it is invoked, passing the settings, focus
 * manager, payer input and current payer to the activity, then refreshes the view's error flag.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.ui.focus.FocusManager
import sk.tb.ib.tatraandroid.tbds.common.ParcelableInput
import sk.tb.ib.tatraandroid.view.PayerPickerView
import sk.tb.mobapp.settings.types.UserSettings

class PayerPickerBinder(
    private val input: ParcelableInput<PayerBaseV2?>,
    private val settings: UserSettings,
    private val manager: FocusManager,
    private val activity: PaymentActivity,
) : (PayerPickerView) -> Unit {
    override fun invoke(view: PayerPickerView) {
        // input.parcelable must hold a payer here, because the cast to non-null PayerBaseV2 throws
        // on null.
        activity.bindPayerPickerView(view, settings, manager, input, input.parcelable as PayerBaseV2)
        // The error flag is true whenever textState holds any value.
        view.setError(input.textState.value != null)
    }
}
