/*
 * Shows a form carousel as a Compose pager inside a ComposeView, themed with TatraTheme, and sends
 * the actions of each card to the control's listener.
 */
package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.tbds.composables.TatraPager
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.mobapp.types.forms.controls.Carousel

class CarouselControl(
    fragment: Fragment,
    carousel: Carousel,
    group: ViewGroup
) : BaseControl<Carousel, ComposeView>(fragment, carousel, group) {
    /**
     * Compose state holding the carousel passed to the constructor; the pager content reads its
     * cards from here.
     */
    private val carouselState = mutableStateOf(carousel)

    /**
     * Builds a fresh Carousel with the same id and copies the aspect ratio and card list from the
     * base class's control.
     */
    override fun createControl(): Carousel {
        val carousel = Carousel(control.id)
        carousel.aspectRatio = control.aspectRatio
        carousel.cards = control.cards
        return carousel
    }

    override fun inflateView(group: ViewGroup): ComposeView {
        val view = ComposeView(context)
        view.setContent {
            TatraTheme {
                // Converted only on the first composition and kept after that; with no listener
                // set, button and card actions are ignored.
                val tatraCards = remember {
                    carouselState.value.toTatraPagerList { listener?.performAction(it) }
                }
                TatraPager(tatraCards)
            }
        }

        return view
    }
}
