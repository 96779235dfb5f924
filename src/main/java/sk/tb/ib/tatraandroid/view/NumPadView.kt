package sk.tb.ib.tatraandroid.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.view.iface.IOnNumKeyListener

/**
 * A numeric keypad: rows 1-3, 4-6, 7-9 and a last row with 0 and delete. Each key goes to the
 * listener that is set on it.
 */
class NumPadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var listener: IOnNumKeyListener? = null

    init {
        orientation = VERTICAL
        for (row in 0 until 3) {
            addRow((1..3).map { digit -> digitKey(row * 3 + digit) })
        }
        addRow(listOf(digitKey(0), Button(context).apply {
            setText(R.string.num_pad_delete)
            setOnClickListener { listener?.onDelete() }
        }))
    }

    private fun digitKey(digit: Int) = Button(context).apply {
        text = digit.toString()
        setOnClickListener { listener?.onNumKey(digit) }
    }

    private fun addRow(keys: List<Button>) {
        val row = LinearLayout(context)
        keys.forEach { row.addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    companion object {
        @JvmStatic
        fun setNumKeyListener(view: NumPadView, listener: IOnNumKeyListener?) {
            view.listener = listener
        }
    }
}
