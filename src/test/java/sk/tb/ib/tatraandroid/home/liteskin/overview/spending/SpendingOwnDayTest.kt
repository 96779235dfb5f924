package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.fetchHelloDataStore
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class SpendingOwnDayTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The day picked on the custom-day screen (its month as the screen makes it) is saved as the
     * client's own period day: the next spending calendar that the app loads starts on that day.
     */
    @Test
    fun thePickedDayStartsTheNextLoadedPeriod() {
        singletons.pairOn(bank)
        val store = singletons.appDataStore()
        val calendar = store.spendingCalendar().apply { load() }
        store.timeSpanStore.load()
        idleUntil { calendar.value is NetworkData.Value<*> && store.timeSpanStore.value is NetworkData.Value<*> }
        val periods = (calendar.value as NetworkData.Value).value.periods
        val picker = SpendingDatePickerViewModel((store.timeSpanStore.value as NetworkData.Value).value, periods,
            store, singletons.fetchHelloDataStore(), singletons.api().getSpendingReport2Service())

        val month = Calendar.getInstance().apply { if (get(Calendar.DAY_OF_MONTH) < 15) add(Calendar.MONTH, -1) }
        picker.updateCalendar(periods[0].periodId, 15, month[Calendar.MONTH] + 1, month[Calendar.YEAR])
        picker.sendMonth(picker.month)
        idleUntil { picker.periodState.value is NetworkData.Value }
        calendar.reload()
        idleUntil { calendar.value is NetworkData.Value<*> }

        val next = (calendar.value as NetworkData.Value).value.periods.first()
        assertEquals(15, Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = next.dateFrom }[Calendar.DAY_OF_MONTH])
    }
}
