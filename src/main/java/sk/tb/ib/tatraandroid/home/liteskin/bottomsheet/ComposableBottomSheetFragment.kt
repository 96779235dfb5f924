/*
 * Hosts Compose content in a bottom sheet: onCreateView returns a ComposeView that draws the
 * subclass's renderContent inside TatraTheme, and the base class still expands and dismisses the
 * sheet.
 */
package sk.tb.ib.tatraandroid.home.liteskin.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme

abstract class ComposableBottomSheetFragment : BottomSheetFragment<PartLoadingErrorFullscreenBinding>() {

    @Composable
    abstract fun renderContent()

    //We do not need it
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PartLoadingErrorFullscreenBinding {
        return PartLoadingErrorFullscreenBinding.inflate(inflater, container, false)
    }

    /**
     * The binding is never assigned here; the base onViewCreated reads it only through the bind
     * callback, which this class never passes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                TatraTheme {
                    renderContent()
                }
            }
        }
    }
}
