package sk.tb.ib.tatraandroid.view

import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.R

@RunWith(RobolectricTestRunner::class)
class MonthYearSelectorColumnsViewTest {

    @Test
    fun aTapSelectsTheMonthAndReportsItsIdButDisabledMonthsStay() {
        val selector = MonthYearSelectorColumnsView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val picked = mutableListOf<Any?>()
        selector.setOnItemSelected { picked += it }
        selector.setItems(listOf(
            MonthYearItem(1, "January", MonthYearItemState.SELECTED),
            MonthYearItem(2, "February", MonthYearItemState.DEFAULT),
            MonthYearItem(3, "March", MonthYearItemState.DISABLED)
        ))
        val row = selector.getChildAt(0) as ViewGroup

        row.getChildAt(2).performClick()
        row.getChildAt(1).performClick()

        assertEquals(listOf<Any?>(2), picked)
        val shown = selector.getChildAt(0) as ViewGroup
        assertFalse(shown.getChildAt(0).isSelected)
        assertTrue(shown.getChildAt(1).isSelected)
        assertFalse(shown.getChildAt(2).isEnabled)
    }
}
