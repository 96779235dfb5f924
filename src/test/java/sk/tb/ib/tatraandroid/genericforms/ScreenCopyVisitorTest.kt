package sk.tb.ib.tatraandroid.genericforms

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sk.tb.mobapp.types.forms.actions.SetFormControls
import sk.tb.mobapp.types.forms.controls.TextField
import sk.tb.mobapp.types.forms.screens.Form
import sk.tb.mobapp.types.forms.screens.ListScreen

class ScreenCopyVisitorTest {

    /**
     * SetFormControls rebuilds a form with the action's controls and keeps the form's own title,
     * analytics id and help topic; a list screen is not rebuilt.
     */
    @Test
    fun aFormTakesTheActionsControlsAndAListIsNotCopied() {
        val action = SetFormControls().apply { controls = listOf(TextField("iban"), TextField("amount")) }
        val form = Form("payment").apply {
            title = "Payment"
            analyticsId = "pay"
            helpTopic = "help"
            controls = listOf(TextField("old"))
        }

        val copy = form.accept(ScreenCopyVisitor(action), null) as Form

        assertEquals("payment", copy.id)
        assertEquals(listOf("Payment", "pay", "help"), listOf(copy.title, copy.analyticsId, copy.helpTopic))
        assertEquals(listOf("iban", "amount"), copy.controls.map { it.id })
        assertNull(ListScreen("accounts").accept(ScreenCopyVisitor(action), null))
    }
}
