package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import android.os.Looper
import java.math.BigDecimal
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
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpendingReportCategoryCreateViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * A new spending category comes back from the server as the client asked for it, with an id
     * of its own after the bank's categories and nothing spent yet.
     */
    @Test
    fun aCreatedCategoryComesBackWithItsOwnId() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        loadExecutor = java.util.concurrent.Executor { it.run() }

        val viewModel = SpendingReportCategoryCreateViewModel(singletons.api.getSpendingReport2Service())
        viewModel.createCategory("Travel", BigDecimal("200"), "plane", 0xFF3366L, SpendingCategoryType.DEBET)
        shadowOf(Looper.getMainLooper()).idle()

        val category = (viewModel.createResult.value as NetworkData.Value).value.category
        assertEquals(21L, category.categoryId)
        assertEquals("Travel", category.name)
        assertEquals(SpendingCategoryType.DEBET, category.spendingCategoryType)
        assertEquals(BigDecimal("200"), category.spendingLimit)
        assertEquals(BigDecimal.ZERO, category.sum)
    }
}
