package sk.tb.ib.tatraandroid.activity

import android.widget.EditText
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.directdebit.types.PositiveDirectDebitMandate
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class DirectDebitCreateActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** A mandate made for the form's source account stands at the bank among that account's mandates, and the screen closes. */
    @Test
    fun aNewMandateIsCreatedForTheAccount() {
        val singletons = TatraApp.singletons
        singletons.pairOn(bank)
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        DirectDebitCreateActivity.start(caller, TBAccountId("ACC-1"))
        val screen = Robolectric.buildActivity(DirectDebitCreateActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        screen.findViewById<EditText>(R.id.direct_debit_create_reference).setText("GYM-2026-7")
        screen.findViewById<EditText>(R.id.direct_debit_create_max_amount).setText("40")
        screen.findViewById<android.view.View>(R.id.direct_debit_create_save).performClick()
        idleUntil { screen.isFinishing }

        val made = singletons.api().getDirectDebitService().getDirectDebitMandateList(TBAccountId("ACC-1")).mandates.last() as PositiveDirectDebitMandate
        assertEquals(listOf("GYM-2026-7", BigDecimal("40"), "EUR", "CORE"), listOf(made.mandateReference, made.maxSingleAmount, made.currency, made.schemeType))
    }
}
