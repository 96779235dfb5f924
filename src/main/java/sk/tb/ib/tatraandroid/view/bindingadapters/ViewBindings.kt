package sk.tb.ib.tatraandroid.view.bindingadapters

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

/*
 * The binding adapters that the data binding classes call (ItemAuthorizationBindingImpl).
 */

object ViewBindings {
    /** Shows the view, or leaves it out of the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

object LinearLayoutBindings {
    /** Shows the view (a row of the layout), or leaves it out of the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = ViewBindings.setVisible(view, visible)
}

object TextViewBindings {
    /** A highlighted text (the amount to authorize) is bold. */
    @JvmStatic
    fun setHighlighted(view: TextView, highlighted: Boolean) {
        view.setTypeface(null, if (highlighted) Typeface.BOLD else Typeface.NORMAL)
    }
}
