package sk.tb.ib.tatraandroid.movements.account_movements.account_movement_filter

import eu.inmite.android.fw.async.execution.Tasks
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import sk.tb.ib.tatraandroid.vm.AbstractViewModel
import sk.tb.mobapp.account.types.ExportFormat
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountMovementFilterViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * A search with a lowest amount gives the account's movements of at least that size (either
     * direction), newest first; an unknown sorting ends in the error that the screen shows.
     */
    @Test
    fun theSearchGivesTheMovementsThatTheFilterLetsThrough() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)

        val viewModel = AccountMovementFilterViewModel(singletons.api.getAccountService())
        viewModel.movementFilter.amountFrom = BigDecimal("100")
        viewModel.loadMovements(TBAccountId("ACC-1"))
        idleUntil { viewModel.movementsResult.value != null }
        assertEquals(listOf(3L, 1L), viewModel.movementsResult.value!!.movements.map { it.movementId })

        viewModel.movementFilter.sorting = "BY_NAME"
        viewModel.loadMovements(TBAccountId("ACC-1"))
        idleUntil { viewModel.movementsError.value != null }
        assertEquals(true, viewModel.movementsError.value!!.first.isNotEmpty())
    }

    /**
     * The filter's export asks the bank to send the movements that the filter finds, in the chosen
     * format: all of them, whatever page the list was showing.
     */
    @Test
    fun theExportSendsTheMovementsThatTheFilterFinds() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val viewModel = AccountMovementFilterViewModel(singletons.api.getAccountService())
        viewModel.movementFilter.amountFrom = BigDecimal("100")
        var exported = false

        viewModel.exportMovements(TBAccountId("ACC-1"), ExportFormat.CSV, object : AbstractViewModel.ValidationCallback<Void?>() {
            override fun onSuccess(result: Void?) {
                exported = true
            }
        })
        idleUntil { exported }

        val sent = bank.exports().single()
        assertTrue(sent, sent.startsWith("ACC-1 CSV") && "2026-12-05;-480.00;EUR;Rent" in sent && "2026-11-28;2100.00;EUR;Salary" in sent && "Grocery" !in sent)
    }
}
