package sk.tb.ib.tatraandroid.prelogin.settings

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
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
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment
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

        // Picked in the language picker's list (SpinnerDialogFragment's rows), as a user picks it.
        activity.findViewById<android.view.View>(R.id.language_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (activity.supportFragmentManager.findFragmentByTag(SpinnerDialogFragment::class.java.name) as DialogFragment).dialog as AlertDialog
        val index = SettingsLanguage.getLanguageItems(activity).indexOf(other)
        val row = picker.listView.adapter.getView(index, null, picker.listView)
        assertEquals(other.toString(), (row as TextView).text.toString())
        picker.listView.performItemClick(row, index, index.toLong())
        assertTrue(save.isEnabled)
        generateSequence { shadowOf(activity).nextStartedActivity }.count()
        save.performClick()

        assertEquals(other.language.code, TatraApp.singletons.appSettingsService.language.code)
        assertTrue(TatraApp.singletons.appSettingsService.languageChanged)
        assertEquals(EntranceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
