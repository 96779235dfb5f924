package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that reports each scroll change to its listener.
 */
class TatraScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    interface OnScrollChangedListener {
        fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int)
    }

    private var listener: OnScrollChangedListener? = null

    fun setOnScrollChangedListener(listener: OnScrollChangedListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScrollChanged(l, t, oldl, oldt)
    }
}
