/*
 * Pairs a SpendingIcon with a Drawable that may be null.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import android.graphics.drawable.Drawable
import sk.tb.mobapp.spendingreport2.types.SpendingIcon

data class SpendingIconWrapper(
    val icon: SpendingIcon,
    val drawable: Drawable?
)
