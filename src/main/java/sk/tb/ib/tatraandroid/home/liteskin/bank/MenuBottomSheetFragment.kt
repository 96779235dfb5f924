package sk.tb.ib.tatraandroid.home.liteskin.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.databinding.BottomSheetMenuBinding
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment

class MenuBottomSheetFragment(private val bindingHandler: (BottomSheetFragment<BottomSheetMenuBinding>, BottomSheetMenuBinding) -> Unit = { _, _ -> }) :
        BottomSheetFragment<BottomSheetMenuBinding>(bindingHandler) {

    /**
     * Inflates without attaching to the container, so the container only supplies layout params.
     * The bindingHandler given to the constructor goes to the superclass.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BottomSheetMenuBinding =
            BottomSheetMenuBinding.inflate(inflater, container, false)
}
