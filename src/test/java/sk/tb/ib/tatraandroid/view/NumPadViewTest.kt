package sk.tb.ib.tatraandroid.view

import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.view.iface.IOnNumKeyListener

@RunWith(RobolectricTestRunner::class)
class NumPadViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun numPadSendsDigitsAndDeleteToItsListener() {
        val pad = NumPadView(context)
        val keys = mutableListOf<String>()
        NumPadView.setNumKeyListener(pad, object : IOnNumKeyListener {
            override fun onNumKey(digit: Int) {
                keys += digit.toString()
            }

            override fun onDelete(): Boolean {
                keys += "del"
                return true
            }
        })
        val lastRow = pad.getChildAt(3) as android.view.ViewGroup
        (pad.getChildAt(0) as android.view.ViewGroup).getChildAt(1).performClick()
        lastRow.getChildAt(0).performClick()
        lastRow.getChildAt(1).performClick()
        assertEquals(listOf("2", "0", "del"), keys)
    }
}
