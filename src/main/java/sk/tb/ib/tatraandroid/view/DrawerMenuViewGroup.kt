package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A group of the drawer menu's rows (MenuItem), one under another; the drawer shows or hides the
 * group as a whole.
 */
class DrawerMenuViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
