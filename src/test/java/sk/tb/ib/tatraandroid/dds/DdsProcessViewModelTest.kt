package sk.tb.ib.tatraandroid.dds

import eu.inmite.android.fw.async.execution.Tasks
import java.net.HttpURLConnection
import java.net.URL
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
import sk.tb.mobapp.types.forms.actions.OpenUrl
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DdsProcessViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * Starting the DDS process publishes the action that the bank answers, for the screen to run:
     * the new application's page in the app, which opens at the stand-in with the saving's terms.
     */
    @Test
    fun theProcessStartsWithTheApplicationsPage() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val viewModel = DdsProcessViewModel(singletons.api.getDdsService())

        viewModel.loadDdsProcess()
        idleUntil { viewModel.data.value is NetworkData.Value || viewModel.data.value is NetworkData.Failure }

        val action = (viewModel.data.value as NetworkData.Value).value as OpenUrl
        assertTrue(action.isInternal && action.url.startsWith(bank.url() + "/DdsService/application/"))
        val page = URL(action.url).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue("Supplementary pension saving" in page.inputStream.use { String(it.readBytes(), Charsets.ISO_8859_1) })
    }
}
