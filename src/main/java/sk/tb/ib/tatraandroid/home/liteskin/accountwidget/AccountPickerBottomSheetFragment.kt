package sk.tb.ib.tatraandroid.home.liteskin.accountwidget

import android.view.LayoutInflater
import android.view.ViewGroup

import sk.tb.ib.tatraandroid.databinding.BottomSheetAccountPickerBinding
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment

/**
 * The bind callback fills the picker's rows and is handed to the base bottom sheet.
 */
class AccountPickerBottomSheetFragment(
    private val onBind: (BottomSheetFragment<BottomSheetAccountPickerBinding>, BottomSheetAccountPickerBinding) -> Unit = { _, _ -> }
) : BottomSheetFragment<BottomSheetAccountPickerBinding>(onBind) {

    /**
     * False because the fragment framework attaches the returned view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BottomSheetAccountPickerBinding =
        BottomSheetAccountPickerBinding.inflate(inflater, container, false)
}
