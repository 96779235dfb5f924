/*
 * Shows a non-cancellable success sheet: the title, message, button text and confirm action are
 * captured in the bind callback, which the base class runs after inflation, and the button runs
 * onConfirm and then dismisses the sheet.
 */
package sk.tb.ib.tatraandroid.home.liteskin.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.databinding.BottomSheetSuccessBinding
import sk.tb.mobapp.common.extensions.setFormattedText

class SuccessBottomSheetFragment(
    message: String = "",
    title: String = "",
    buttonText: String? = null,
    onConfirm: () -> Unit = {}
) : BottomSheetFragment<BottomSheetSuccessBinding>({ fragment, binding ->
    binding.messageText.setFormattedText(message)
    binding.titleText.setFormattedText(title)
    // A null text leaves the button with the text from its layout.
    buttonText?.let { binding.confirmButton.setFormattedText(it) }
    binding.confirmButton.setOnClickListener {
        fragment.dismissWith { onConfirm() }
    }
}) {

    @Override
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BottomSheetSuccessBinding {
        return BottomSheetSuccessBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the sheet no longer close it.
        isCancelable = false
    }
}
