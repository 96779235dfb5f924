package sk.tb.ib.tatraandroid.home.liteskin.overview.movements

import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadExecutor
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpendingMovementListViewModelTest {

    private val eventBus = EventBus.builder().build()
    private val singletons = Singletons(RuntimeEnvironment.getApplication(), eventBus, TBAnalyticsService())
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * The movements behind a spending figure: December's movements of the groceries and housing
     * categories, the latest first; the November salary and the fee of another category stay out.
     */
    @Test
    fun theListShowsTheFiltersMovementsLatestFirst() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        loadExecutor = java.util.concurrent.Executor { it.run() }
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        val filter = SpendingReportMovementsFilter().apply {
            dateFrom = format.parse("2026-12-01")
            dateTo = format.parse("2026-12-31")
            categories = listOf(1L, 2L)
        }

        val viewModel = SpendingMovementListViewModel(eventBus, singletons.api.getSpendingReport2Service(), filter)
        viewModel.movementsLiveData.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        val movements = (viewModel.movementsLiveData.value as NetworkData.Value).value.movementDetails
        assertEquals(listOf("Rent", "Grocery store"), movements.map { it.description })
        assertEquals(listOf("-480.00", "-54.20"), movements.map { it.amount.setScale(2).toPlainString() })
    }
}
