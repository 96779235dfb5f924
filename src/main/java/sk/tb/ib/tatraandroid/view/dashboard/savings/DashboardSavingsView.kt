package sk.tb.ib.tatraandroid.view.dashboard.savings

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The savings card of the investment and saving-detail layouts: a clickable card that holds the
 * views that the layout places in it.
 */
class DashboardSavingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}
