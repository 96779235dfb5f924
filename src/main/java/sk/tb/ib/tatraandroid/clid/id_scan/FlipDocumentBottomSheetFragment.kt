/*
 * Shows a bottom sheet with the layout inflated by BottomSheetFlipDocumentBinding and limits the
 * playback of its animation, passing the optional bind callback through to the BottomSheetFragment
 * base.
 */
package sk.tb.ib.tatraandroid.clid.id_scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.databinding.BottomSheetFlipDocumentBinding
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment

class FlipDocumentBottomSheetFragment(private val bindCallback: (BottomSheetFragment<BottomSheetFlipDocumentBinding>, BottomSheetFlipDocumentBinding) -> Unit = { _, _ -> }) : BottomSheetFragment<BottomSheetFlipDocumentBinding>(bindCallback) {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BottomSheetFlipDocumentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the binding is in place, then caps the animation's
        // maximum progress at 0.85.
        binding.animation.setMaxProgress(0.85F)
    }

}
