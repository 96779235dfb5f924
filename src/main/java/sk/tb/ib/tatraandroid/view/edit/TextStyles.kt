package sk.tb.ib.tatraandroid.view.edit

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** Gives the text view the text appearance of the style. */
fun TextView.setTextStyle(@StyleRes style: Int) = TextViewCompat.setTextAppearance(this, style)

fun setTextAppearance(view: TextView, @StyleRes style: Int) = view.setTextStyle(style)
