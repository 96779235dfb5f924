package sk.tb.ib.tatraandroid.activity

import android.app.Activity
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
import sk.tb.mobapp.standingorder.types.StandingOrder
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class SoEditActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * A new order (as the saving increase starts it for a result), its amount changed and saved,
     * stands at the bank among its account's orders and the screen answers RESULT_OK.
     */
    @Test
    fun aNewOrderIsSavedAtTheBank() {
        val singletons = TatraApp.singletons
        singletons.pairOn(bank)
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val order = StandingOrder().apply {
            accountFrom = TBAccountId("ACC-1")
            name = "Gym"
            recipientIban = "SK6702000000001234567890"
            amount = BigDecimal("30.00")
            dayOfPayment = 10
        }
        SoEditActivity.startForResult(caller, 555, order, isAddInstantOrder = false)
        val screen = Robolectric.buildActivity(SoEditActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        screen.findViewById<EditText>(R.id.so_edit_amount).setText("35.50")
        screen.findViewById<android.view.View>(R.id.so_edit_save).performClick()
        idleUntil { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val saved = singletons.api().getStandingOrderService().getStandingOrderList(TBAccountId("ACC-1")).standingOrders.last()
        assertEquals(listOf("Gym", BigDecimal("35.50"), 10), listOf(saved.name, saved.amount, saved.dayOfPayment))
    }
}
