package sk.tb.ib.tatraandroid.home.liteskin.accountwidget

import android.view.LayoutInflater
import android.view.ViewGroup

import sk.tb.ib.tatraandroid.databinding.BottomSheetAccountPickerBinding
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment

/**
 * The pick callback gets the account id and a possibly null name, and is handed to the base bottom
 * sheet.
 */
class AccountPickerBottomSheetFragment(
    private val onAccountPicked: (accountId: Long, accountName: String?) -> Unit
) : BottomSheetFragment<BottomSheetAccountPickerBinding>(onAccountPicked) {

    /**
     * False because the fragment framework attaches the returned view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BottomSheetAccountPickerBinding =
        BottomSheetAccountPickerBinding.inflate(inflater, container, false)
}
