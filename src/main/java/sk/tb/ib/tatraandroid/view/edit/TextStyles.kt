package sk.tb.ib.tatraandroid.view.edit

import android.graphics.Paint
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** Gives the text view the text appearance of the style. */
fun TextView.setTextStyle(@StyleRes style: Int) = TextViewCompat.setTextAppearance(this, style)

fun setTextAppearance(view: TextView, @StyleRes style: Int) = view.setTextStyle(style)

/** Underlines the whole text of the view, or takes its underline away. */
fun TextView.underline(underline: Boolean) {
    paintFlags = if (underline) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}
