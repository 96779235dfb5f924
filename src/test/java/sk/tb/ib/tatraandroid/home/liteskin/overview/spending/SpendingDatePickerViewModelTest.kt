package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.ib.tatraandroid.injection.fetchHelloDataStore
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class SpendingDatePickerViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun day(text: String) = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)!!

    /**
     * A free period picked on the overview's date picker replaces the month that the overview
     * shows: its spending by category is then that period's.
     */
    @Test
    fun aPickedPeriodBecomesTheOverviewsSpan() {
        singletons.pairOn(bank)
        val store = singletons.appDataStore()
        val overview = SpendingViewModel(store, singletons.api(), singletons.appSettingsService(), singletons.eventBus())
        overview.categories.observeForever { }
        val shown = { (overview.categories.value as? NetworkData.Value)?.value?.categories?.map { it.name } }
        idleUntil { shown() != null && store.spendingCalendar().value is NetworkData.Value<*> }
        assertEquals(listOf("Housing", "Groceries", "Fees"), shown())

        val picker = SpendingDatePickerViewModel(
            (store.timeSpanStore.value as NetworkData.Value).value,
            (store.spendingCalendar().value as NetworkData.Value).value.periods,
            store, singletons.fetchHelloDataStore(), singletons.api().getSpendingReport2Service()
        )
        picker.sendPeriod(TimeSpan.Period(day("2026-11-25"), day("2026-12-03")))
        idleUntil { shown() == listOf("Groceries") }

        assertEquals(listOf("Groceries"), shown())
    }
}
