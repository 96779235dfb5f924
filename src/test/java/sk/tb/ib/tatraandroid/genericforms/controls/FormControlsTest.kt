package sk.tb.ib.tatraandroid.genericforms.controls

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.genericforms.GenericFormHelper
import sk.tb.mobapp.types.forms.controls.ButtonStyle
import sk.tb.mobapp.types.forms.controls.Buttons
import sk.tb.mobapp.types.forms.controls.Control
import sk.tb.mobapp.types.forms.controls.MultiPickerField
import sk.tb.mobapp.types.forms.controls.ServerPickerSource

@RunWith(RobolectricTestRunner::class)
class FormControlsTest {

    /** A form's pane that keeps no control state. */
    class Pane : Fragment(), GenericFormHelper.GenericFormControlStateHandler {
        override fun onControlChanged(oldValue: Control, newValue: Control) {}
        override fun shouldRestore(oldValue: Control) = false
        override fun restoreControl(value: Control) = value
    }

    class Screen : BaseActivity() {
        val pane = Pane()
        override fun onCreatePane(): Fragment = pane
    }

    private val screen = Robolectric.buildActivity(Screen::class.java).setup().get()

    /**
     * Two buttons that fit share a row in the first one's place, also when the first is a ternary
     * button (wrapped, and so taken out of the buttons first).
     */
    @Test
    fun aPairLedByATernaryButtonKeepsItsPlace() {
        val layout = ButtonsControl(screen.pane, Buttons(), FrameLayout(screen)).view
        val later = Button(screen).apply { text = "Later"; tag = ButtonStyle.TERNARY }
        val now = Button(screen).apply { text = "Now" }
        val below = View(screen)
        listOf(later, now, below).forEach { layout.addView(it) }

        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        layout.layout(0, 0, 1000, layout.measuredHeight)
        layout.viewTreeObserver.dispatchOnGlobalLayout()

        assertEquals(2, layout.childCount)
        assertSame(now, (layout.getChildAt(0) as ViewGroup).getChildAt(1))
        assertSame(below, layout.getChildAt(1))
    }

    /**
     * A multi-picker built while the scanner is open (the form rebuilt on return) leaves the
     * scanner field's id that the scan result is applied to.
     */
    @Test
    fun aMultiPickerLeavesTheScannedFieldsId() {
        val helper = screen.getGenericFormHelper()
        helper.setCurrentScreenId("iban")

        val field = MultiPickerField("countries").apply {
            value = listOf()
            source = ServerPickerSource().apply { service = "countries" }
        }
        MultiPickerFieldControl(screen.pane, field, FrameLayout(screen))

        assertEquals("iban", helper.getCurrentScreenId())
    }
}
