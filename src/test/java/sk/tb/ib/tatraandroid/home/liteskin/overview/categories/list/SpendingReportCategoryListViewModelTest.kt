package sk.tb.ib.tatraandroid.home.liteskin.overview.categories.list

import android.os.Looper
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadExecutor
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory
import sk.tb.mobapp.spendingreport2.types.SpendingReportRequest
import stub.bankserver.BankServer
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpendingReportCategoryListViewModelTest {

    private val eventBus = EventBus.builder().build()
    private val singletons = Singletons(RuntimeEnvironment.getApplication(), eventBus, TBAnalyticsService())
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun loginByPid() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        loadExecutor = java.util.concurrent.Executor { it.run() }
    }

    private fun december() = SpendingReportRequest().apply {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        dateFrom = format.parse("2026-12-01")
        dateTo = format.parse("2026-12-31")
    }

    private fun listOf(type: SpendingCategoryType): List<SpendingReportCategory> {
        val viewModel = SpendingReportCategoryListViewModel(eventBus, singletons.api.getSpendingReport2Service(), december(), type)
        val categories = viewModel.categories
        categories.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return (categories.value as NetworkData.Value).value
    }

    /**
     * The spending overview's category list: the month's debit movements of the client's
     * accounts by category, largest first; the credit list holds only the month's income.
     */
    @Test
    fun theCategoryListShowsTheMonthsSpendingByCategory() {
        loginByPid()

        val debets = listOf(SpendingCategoryType.DEBET)
        assertEquals(listOf("Housing", "Groceries", "Fees"), debets.map { it.name })
        assertEquals(listOf("480.00", "54.20", "4.90"), debets.map { it.sum.setScale(2).toPlainString() })

        // The salary was booked in November, so December has no income category.
        assertEquals(emptyList<String>(), listOf(SpendingCategoryType.CREDIT).map { it.name })
    }

    /**
     * A category changed on another screen reloads the list; an event of another kind does not.
     */
    @Test
    fun aChangedCategoryReloadsTheList() {
        loginByPid()
        val viewModel = SpendingReportCategoryListViewModel(eventBus, singletons.api.getSpendingReport2Service(), december(), SpendingCategoryType.DEBET)
        val states = mutableListOf<NetworkData<*>>()
        viewModel.categories.observeForever { states.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val loads = states.count { it is NetworkData.Loading }

        eventBus.post(SpendingReportChangedEvent(SpendingReportChangedEvent.Type.LIMIT_SET))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(loads, states.count { it is NetworkData.Loading })

        eventBus.post(SpendingReportChangedEvent(SpendingReportChangedEvent.Type.CATEGORY_UPDATED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(loads + 1, states.count { it is NetworkData.Loading })
    }
}
