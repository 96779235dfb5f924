package sk.tb.ib.tatraandroid.home.liteskin.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.databinding.BottomSheetOptionsBinding

/**
 * The callback is run by the base class once the options layout is inflated.
 */
class SettingsBottomSheetFragment(private val bindCallback2: ((BottomSheetFragment<BottomSheetOptionsBinding>, BottomSheetOptionsBinding) -> Unit) = { _, _ -> }) :
    BottomSheetFragment<BottomSheetOptionsBinding>(bindCallback2) {

    @Override
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BottomSheetOptionsBinding {
        return BottomSheetOptionsBinding.inflate(inflater, container, false)
    }
}
