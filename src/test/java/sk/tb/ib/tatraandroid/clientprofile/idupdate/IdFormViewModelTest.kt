package sk.tb.ib.tatraandroid.clientprofile.idupdate

import eu.inmite.android.fw.async.execution.Tasks
import java.util.Date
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
import sk.tb.mobapp.idcard.types.IdCardParams
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdFormViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun card(lastName: String) = IdCardParams().apply {
        firstName = "Jana"
        this.lastName = lastName
        documentNumber = "EA123456"
        dateOfExpiry = Date(System.currentTimeMillis() + 365L * 24 * 3600 * 1000)
    }

    /**
     * The client's scanned document, once confirmed, is the one that the profile shows; another
     * person's document is refused. (IdFormActivity's binding, FragmentIdFormBinding, names its
     * toolbar and selector includes by hidden strings, 15043/15044, so the screen stops in its
     * binding here: the job is tested through its view model.)
     */
    @Test
    fun theClientsDocumentIsKeptAndAnotherRefused() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val service = singletons.api.getProfileService()
        val viewModel = IdFormViewModel(service)

        viewModel.confirm(card("Novakova"))
        idleUntil { viewModel.confirmResult.value is NetworkData.Value }
        assertEquals("EA123456", service.profileData.idNumber)

        viewModel.confirm(card("Kovac"))
        idleUntil { viewModel.confirmResult.value is NetworkData.Failure }
        assertTrue(viewModel.confirmResult.value is NetworkData.Failure)
    }
}
