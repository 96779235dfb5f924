/*
 * Turns a Carousel model into the TatraPagerCard list that TatraPager draws. Each card takes the
 * carousel-wide aspect ratio as a float, a background picked from its background type, and
 * callbacks that pass its actions to the caller's handler.
 */
@file:JvmName("CarouselControlKt")

package sk.tb.ib.tatraandroid.genericforms.controls

import sk.tb.ib.tatraandroid.tbds.composables.TatraPagerButton
import sk.tb.ib.tatraandroid.tbds.composables.TatraPagerCard
import sk.tb.ib.tatraandroid.tbds.composables.TatraPagerCardBackground
import sk.tb.ib.tatraandroid.tbds.composables.TatraPagerCardBackgroundType
import sk.tb.mobapp.types.forms.actions.Action
import sk.tb.mobapp.types.forms.controls.Carousel
import sk.tb.mobapp.types.forms.controls.CarouselAspectRatio
import sk.tb.mobapp.types.forms.controls.CarouselBackgroundType
import sk.tb.mobapp.types.forms.controls.CarouselCard
import sk.tb.mobapp.types.forms.controls.CarouselVerticalAlignment

/**
 * Only the DEFAULT type maps to a gradient background; any other type gives null.
 */
fun createCardBackground(card: CarouselCard): TatraPagerCardBackground? {
    var result:TatraPagerCardBackground? = null
    when (card.backgroundType) {
        // resource id of the default card background
        CarouselBackgroundType.DEFAULT -> result = TatraPagerCardBackground(2131099899, TatraPagerCardBackgroundType.GRADIENT)
        else -> result = null
    }

    return result
}

/**
 * Gives width divided by height. For example, W16H9 gives about 1.78 and W4H5 gives 0.8. The when
 * covers every enum case, so no else branch is needed.
 */
fun aspectRatioToFloat(aspectRatio: CarouselAspectRatio):Float {
    return when (aspectRatio) {
        CarouselAspectRatio.W16H9 -> 16f / 9f
        CarouselAspectRatio.W3H2 -> 3f / 2f
        CarouselAspectRatio.W5H4 -> 5f / 4f
        CarouselAspectRatio.W1H1 -> 1f
        CarouselAspectRatio.W4H5 -> 4f / 5f
        CarouselAspectRatio.W2H3 -> 2f / 3f
        CarouselAspectRatio.W9H16 -> 9f / 16f
    }
}

/**
 * Maps the cards in order, one pager card each. A missing button or click action becomes null.
 * Only BOTTOM alignment sets the flag to true.
 */
fun Carousel.toTatraPagerList(c: (action: Action)->Unit): List<TatraPagerCard> {
    return this.cards.map {
        TatraPagerCard(
            // image aspect ratio
            aspectRatioToFloat(this.aspectRatio),
            it.header,
            it.text,
            it.button?.run { TatraPagerButton(this.title, this.style) { c(this.action) } },
            it.verticalAlignment == CarouselVerticalAlignment.BOTTOM,
            it.imageSource,
            createCardBackground(it),
            onClick  = it.onClickAction?.run {
                {
                    // Here this is the card's onClickAction, passed unchanged to the handler.
                    c(this)
                }
            }
        )
    }
}
