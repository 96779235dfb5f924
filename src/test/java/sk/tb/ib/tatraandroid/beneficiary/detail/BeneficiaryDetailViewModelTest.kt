package sk.tb.ib.tatraandroid.beneficiary.detail

import eu.inmite.android.fw.async.execution.Tasks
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
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.payee.type.PayeeId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BeneficiaryDetailViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val api = singletons.api
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun loginByPid() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
    }

    /**
     * The detail screen shows the saved beneficiary that the server holds under its id; deleting
     * it (init, then commit of the init's operation) removes it from the server's list.
     */
    @Test
    fun aBeneficiaryIsShownAndDeleted() {
        loginByPid()
        val id = PayeeId("1")
        val viewModel = BeneficiaryDetailViewModel(api.getPayeeService(), singletons.appDataStore, id)

        viewModel.loadBeneficiaryDetail(id)
        idleUntil { viewModel.detailResult(id).value is NetworkData.Value }
        val payee = (viewModel.detailResult(id).value as NetworkData.Value).value!!
        assertEquals("Landlord", payee.payeeNickname)
        assertEquals("SK560900000000051122334", payee.payeeAccount)

        viewModel.initDeleteBeneficiary(payee)
        idleUntil { viewModel.initResult(id).value !is NetworkData.Loading && viewModel.initResult(id).value !is NetworkData.Null }
        val (init, _) = (viewModel.initResult(id).value as NetworkData.Value).value
        viewModel.commitDeleteBeneficiary(payee, init.operationId)
        idleUntil { viewModel.commitResult(id).value is NetworkData.Value }

        assertTrue(api.getPayeeService().payees.payees.none { it.payeeNickname == "Landlord" })
    }
}
