package sk.tb.ib.tatraandroid.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.Date
import sk.tb.ib.tatraandroid.fragment.dialog.DatePickerDialogFragment
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.types.forms.controls.DateFieldStyle

/**
 * A date field: its label above the chosen date. A tap (set by the screen) opens the date picker
 * between the minimum and maximum dates; the picked date comes back to the screen, which sets it.
 */
open class TatraDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelView = TextView(context)
    private val valueView = TextView(context)
    private var date: Date? = null
    private var minDate: Date? = null
    private var maxDate: Date? = null
    private var allowClear = false
    private var hasError = false
    private var style: DateFieldStyle? = null

    init {
        orientation = VERTICAL
        addView(labelView)
        addView(valueView)
    }

    var label: CharSequence?
        get() = labelView.text
        set(value) {
            labelView.text = value
        }

    fun setLabel(label: String) {
        this.label = label
    }

    /** The chosen date, null when none is. */
    val value: Date?
        get() = date

    fun setValue(date: Date?) {
        this.date = date
        valueView.text = date?.let {
            if (style == DateFieldStyle.MONTH_AND_YEAR) FormattingUtils.formatMonthAndYear(it) else FormattingUtils.formatDate(it)
        }
    }

    /** How the date shows: MONTH_AND_YEAR gives its month and year alone, else the whole date. */
    fun setStyle(style: DateFieldStyle) {
        this.style = style
        setValue(date)
    }

    fun setDate(date: Date?) = setValue(date)

    fun setMinDate(date: Date?) {
        minDate = date
    }

    fun setMaxDate(date: Date?) {
        maxDate = date
    }

    /** The picker may then clear the date. */
    fun setAllowClear() {
        allowClear = true
    }

    open fun setError(error: Boolean) {
        hasError = error
        valueView.error = if (error) "" else null
    }

    /** Opens the date picker; the picked date goes to the fragment as the date of index. */
    fun showDatePicker(fragment: Fragment, index: Int) {
        DatePickerDialogFragment.show(fragment.parentFragmentManager, fragment, date, minDate, maxDate, index)
    }

    /** Opens the date picker; the picked date goes to the activity under requestCode. */
    fun openDatePicker(activity: Activity, requestCode: Int) {
        DatePickerDialogFragment.show(activity as FragmentActivity, date, minDate, maxDate, requestCode)
    }
}
