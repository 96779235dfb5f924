package sk.tb.ib.tatraandroid.view.tablet

import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.types.forms.controls.SliderField

@RunWith(RobolectricTestRunner::class)
class SliderFieldViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun valuesSnapToTheSourcesStepsWithinItsRange() {
        val view = SliderFieldView(context)
        view.setSource(SliderField().apply { min = 100; max = 1000; step = 50; suffix = "EUR" })

        assertEquals(100, view.snapToStep(20))
        assertEquals(450, view.snapToStep(430))
        assertEquals(1000, view.snapToStep(5000))

        view.setValue(430)
        assertEquals(7, (view.getChildAt(2) as SeekBar).progress)
        assertEquals("450 EUR", (view.getChildAt(1) as TextView).text.toString())
    }
}
