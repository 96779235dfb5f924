package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The decorative shape behind the bottom bar's middle button. Nothing draws on it beyond its
 * background.
 */
class PlanetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
