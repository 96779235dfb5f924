package sk.tb.ib.tatraandroid.genericforms.controls

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import sk.tb.mobapp.types.forms.actions.SubmitForm
import sk.tb.mobapp.types.forms.controls.UploadField
import sk.tb.mobapp.types.forms.controls.UploadFieldLoadedSetter

class UploadFieldControlTest {

    /**
     * An upload marks its field loaded (by the field's id, on the target screen) and then goes on
     * with the field's onChange action.
     */
    @Test
    fun anUploadSetsTheFieldsLoadedFlagAndContinuesWithItsOnChange() {
        val onChange = SubmitForm()
        val field = UploadField("documents").apply { this.onChange = onChange }

        val action = field.uploadAction(loading = true, targetScreen = "upload")

        val setter = action.setters.single() as UploadFieldLoadedSetter
        assertEquals(listOf<Any?>("documents", true, "upload"), listOf(setter.target, setter.isLoaded, action.targetScreen))
        assertSame(onChange, action.next)
    }
}
