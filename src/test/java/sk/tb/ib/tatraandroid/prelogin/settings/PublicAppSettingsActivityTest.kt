package sk.tb.ib.tatraandroid.prelogin.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.landing.EntranceActivity
import sk.tb.ib.tatraandroid.settings.app.SettingsLanguage

/** The settings before login: another language picked, saved and kept, and the app back at its entrance. */
@RunWith(RobolectricTestRunner::class)
class PublicAppSettingsActivityTest {

    @Test
    fun anotherLanguageIsSavedAndKept() {
        val activity = Robolectric.buildActivity(PublicAppSettingsActivity::class.java).setup().get()
        val save = activity.findViewById<android.view.View>(R.id.save_button)
        val saved = TatraApp.singletons.appSettingsService.language.code
        val other = SettingsLanguage.getLanguageItems(activity).first { it.language.code != saved }
        assertFalse(save.isEnabled)

        activity.onSpinnerItemSelected(1, SettingsLanguage.entries.indexOf(other.language), other)
        assertTrue(save.isEnabled)
        generateSequence { shadowOf(activity).nextStartedActivity }.count()
        save.performClick()

        assertEquals(other.language.code, TatraApp.singletons.appSettingsService.language.code)
        assertTrue(TatraApp.singletons.appSettingsService.languageChanged)
        assertEquals(EntranceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
