package sk.tb.ib.tatraandroid.payment.payment_form

import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.payment.types.PaymentCalendarType
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentCalendarsTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val api = singletons.api
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * The form's date picker offers the banking days of the payment's own calendar, as the server
     * gives them; a type with no calendar, and the default while no calendar carries the default
     * flag, fall back to the first calendar; a flagged calendar becomes the default.
     */
    @Test
    fun eachPaymentTypeGetsItsOwnCalendar() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val dates = api.getPaymentService2().postingDates
        val byType = dates.paymentCalendars.associate { it.type to it.items }

        val calendars = PaymentCalendars.fromPostingDates(dates)

        assertEquals(byType[PaymentCalendarType.SEPA], calendars.itemsFor(PaymentCalendarType.SEPA))
        assertEquals(byType[PaymentCalendarType.FOREIGN], calendars.itemsFor(PaymentCalendarType.FOREIGN))
        assertEquals(byType[PaymentCalendarType.INSTANT], calendars.itemsFor(PaymentCalendarType.INSTANT))
        assertEquals(dates.paymentCalendars.first().items, calendars.itemsFor(null))

        dates.paymentCalendars.first { it.type == PaymentCalendarType.FOREIGN }.isDefaultCalendar = true
        assertEquals(byType[PaymentCalendarType.FOREIGN], PaymentCalendars.fromPostingDates(dates).itemsFor(null))
    }
}
