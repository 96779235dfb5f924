package sk.tb.ib.tatraandroid.edi

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class EdiManagerTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The EDI app's activation: the bank's activation action is performed, which hands its code to
     * the EDI app; here the vendor's spawning SDK is not served, so its failure shows in a dialog.
     */
    @Test
    fun theBanksActivationIsHandedToTheEdiApp() {
        TatraApp.singletons.pairOn(bank)
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

        EdiManager.loadActivateAction(screen)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text
        assertEquals("Handing an activation to ${screen.getString(sk.tb.ib.tatraandroid.R.string.edi_application_name)} needs the vendor's activation SDK",
            message.toString())
    }
}
