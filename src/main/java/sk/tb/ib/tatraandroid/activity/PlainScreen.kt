package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.common.extensions.string

/**
 * The content of a screen that shows its lines of text over a close button.
 */
internal fun Activity.showLines(vararg lines: CharSequence?) {
    val padding = resources.getDimensionPixelSize(R.dimen.min_touch_target_size) / 2
    setContentView(LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(padding, padding, padding, padding)
        lines.filterNotNull().forEach { line -> addView(TextView(context).apply { text = line }) }
        addView(Button(context).apply {
            text = string(R.string.close)
            setOnClickListener { finish() }
        })
    })
}
