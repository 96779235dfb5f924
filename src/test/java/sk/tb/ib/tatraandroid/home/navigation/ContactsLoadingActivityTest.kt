package sk.tb.ib.tatraandroid.home.navigation

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.fragment.dialog.ErrorDialogFragment
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

/** The menu's contacts screen, opened as the menu opens it, on the stand-in bank. */
@RunWith(RobolectricTestRunner::class)
class ContactsLoadingActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The screen loads the bank's contact form, runs its action (the phone call asks to be confirmed) and closes. */
    @Test
    fun theFormsActionRunsAndTheScreenCloses() {
        TatraApp.singletons.pairOn(bank)
        val screen = Robolectric.buildActivity(ContactsLoadingActivity::class.java).setup().get()
        idleUntil { screen.isFinishing }

        assertTrue(screen.isFinishing)
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    /** When the form does not load (the bank has closed), the screen shows its error dialog and stays until it is dismissed. */
    @Test
    fun aFailureShowsItsErrorDialog() {
        TatraApp.singletons.pairOn(bank)
        bank.stop()
        val screen = Robolectric.buildActivity(ContactsLoadingActivity::class.java).setup().get()
        idleUntil { screen.supportFragmentManager.fragments.any { it is ErrorDialogFragment } }

        assertTrue(screen.supportFragmentManager.fragments.any { it is ErrorDialogFragment })
        assertFalse(screen.isFinishing)
    }
}
