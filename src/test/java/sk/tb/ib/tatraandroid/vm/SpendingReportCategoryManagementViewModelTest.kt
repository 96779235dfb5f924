package sk.tb.ib.tatraandroid.vm

import android.widget.FrameLayout
import android.widget.ListView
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
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpendingReportCategoryManagementViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val singletons = Singletons(context, EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * The category management lists the spending categories of the client's debits, one row each
     * in the bound list.
     */
    @Test
    fun theSpendingCategoriesAreListed() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)

        val list = ListView(context).apply { id = android.R.id.list }
        val viewModel = SpendingReportCategoryManagementViewModel(
            singletons.api.getSpendingReport2Service(), SpendingCategoryType.DEBET, false, -1L
        )
        viewModel.bindView(FrameLayout(context).apply { addView(list) })
        viewModel.loadCategories()
        idleUntil { viewModel.isLoaded() }

        assertEquals(listOf("Fees", "Groceries", "Housing"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        assertEquals("Groceries", viewModel.getCategory(1)?.name)
    }
}
