package sk.tb.ib.tatraandroid.view

import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
}
