package sk.tb.ib.tatraandroid.view

import android.app.DatePickerDialog
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.types.forms.controls.DateFieldStyle

@RunWith(RobolectricTestRunner::class)
class TatraDateViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun aMonthFieldShowsOnlyTheMonthAndYearOfItsDate() {
        val view = TatraDateView(context)
        view.setValue(FormattingUtils.parseDate("5.3.2024"))
        val shown = view.getChildAt(1) as TextView
        assertEquals("5.3.2024", shown.text.toString())

        view.setStyle(DateFieldStyle.MONTH_AND_YEAR)
        assertEquals("marec 2024", shown.text.toString())
    }

    /** The picker that the field opens offers only the days between the screen's limits. */
    @Test
    fun thePickerKeepsToTheFieldsMinimumAndMaximumDates() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = TatraDateView(activity)
        val min = FormattingUtils.parseDate("1.1.2024")!!
        val max = FormattingUtils.parseDate("31.3.2024")!!
        view.setValue(FormattingUtils.parseDate("5.3.2024"))
        view.setMinDate(min)
        view.setMaxDate(max)

        view.openDatePicker(activity, 312)
        shadowOf(Looper.getMainLooper()).idle()

        val picker = (activity.supportFragmentManager.fragments.single() as DialogFragment).dialog as DatePickerDialog
        assertEquals(min.time, picker.datePicker.minDate)
        assertEquals(max.time, picker.datePicker.maxDate)
    }
}
