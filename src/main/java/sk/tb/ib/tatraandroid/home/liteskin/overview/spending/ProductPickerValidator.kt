/*
 * Provides the product picker bottom sheet's validator as a singleton function object that takes
 * the sheet fragment and its binding.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.ib.tatraandroid.databinding.BottomSheetProductPickerBinding
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment

/**
 * Being an object, one instance is shared by every caller, which works because it holds no state.
 */
internal object ProductPickerValidator : (BottomSheetFragment<BottomSheetProductPickerBinding>, BottomSheetProductPickerBinding) -> Unit {

    // Intentionally does nothing.
    override fun invoke(fragment: BottomSheetFragment<BottomSheetProductPickerBinding>, binding: BottomSheetProductPickerBinding) {
    }
}
