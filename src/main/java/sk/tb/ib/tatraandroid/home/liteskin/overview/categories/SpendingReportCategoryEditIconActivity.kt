package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import com.google.android.material.card.MaterialCardView
import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.common.extensions.color

internal fun MaterialCardView.setIconSelected(selected: Boolean) {
    // A selected card gets a thicker stroke, 5 px instead of 2 px, plus the accent colour.
    val strokeWidth = if (selected) 5 else 2
    this.strokeWidth = strokeWidth
    val colorResId = if (selected) R.color.text_accent else R.color.light_medium_light
    val strokeColor = color(colorResId)
    this.strokeColor = strokeColor
}
