package sk.tb.ib.tatraandroid.dashboardconfig

import org.junit.Assert.assertEquals
import org.junit.Test
import sk.tb.mobapp.settings.types.masettings.CustomMenuButton

/**
 * The custom tab of the full skin is stored on the server as its menu button and read back
 * through fromMenuButton.
 */
class CustomHomeTabTest {

    @Test
    fun everyServerButtonReadsBackAsTheTabThatSavesIt() {
        CustomMenuButton.entries.forEach { button ->
            assertEquals(button, fromMenuButton(button).menuButton)
        }
        assertEquals(CustomHomeTab.entries.size, CustomHomeTab.entries.map { it.menuButton }.toSet().size)
    }
}
