package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The card of a movement's carbon footprint in the movement detail layouts; it holds the views
 * that the layout places in it.
 */
class CarbonFootprintCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}
