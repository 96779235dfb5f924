package sk.tb.ib.tatraandroid.reader

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmvDeeplinkDialogFragmentTest {

    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * A scanned EMV link is offered in a dialog with its message; opening it hands the link to the
     * system and closes the dialog.
     */
    @Test
    fun theLinkIsShownAndOpened() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()

        EmvDeeplinkDialogFragment.showAsTarget(host, "https://pay.example.org/emv?id=7", "Pay 12.50 EUR by card")
        shadowOf(Looper.getMainLooper()).idle()

        val shown = host.parentFragmentManager.findFragmentByTag(EmvDeeplinkDialogFragment::class.java.name) as EmvDeeplinkDialogFragment
        val dialog = shown.dialog as AlertDialog
        assertEquals("Pay 12.50 EUR by card", dialog.findViewById<TextView>(R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://pay.example.org/emv?id=7"), opened.data)
        assertFalse(shown.isAdded)
    }
}
