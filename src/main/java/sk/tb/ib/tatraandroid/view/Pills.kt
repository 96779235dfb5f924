package sk.tb.ib.tatraandroid.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.mobapp.types.forms.controls.Pill

/**
 * Shows the pills in this container, each its text on a rounded background of its colour (grey
 * when it has none or the colour cannot be read); null or no pills leave the container empty.
 */
fun ViewGroup.setPills(pills: List<Pill>?) {
    removeAllViews()
    val density = resources.displayMetrics.density
    pills.orEmpty().forEach { pill ->
        val view = TextView(context).apply {
            text = pill.text
            setTextColor(Color.WHITE)
            setPadding((10 * density).toInt(), (4 * density).toInt(), (10 * density).toInt(), (4 * density).toInt())
            background = GradientDrawable().apply {
                cornerRadius = 100 * density
                setColor(runCatching { Color.parseColor(pill.color) }.getOrDefault(Color.GRAY))
            }
        }
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.marginEnd = (8 * density).toInt()
        addView(view, params)
    }
}
