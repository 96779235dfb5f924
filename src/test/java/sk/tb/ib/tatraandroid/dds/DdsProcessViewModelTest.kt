package sk.tb.ib.tatraandroid.dds

import com.sun.net.httpserver.HttpServer
import eu.inmite.android.fw.async.execution.Tasks
import java.net.InetSocketAddress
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
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.mobapp.types.forms.actions.OpenUrl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DdsProcessViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }

    /** The bank's pension saving (DDS) process starts by sending the app to its page. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/DdsService/startProcess") { exchange ->
            val body = """{"@type":"OpenUrl","id":"dds","url":"https://127.0.0.1/dds/start","internal":true}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        start()
    }

    @After
    fun stopServer() {
        serverConfigOverride = null
        server.stop(0)
    }

    /**
     * Starting the DDS process publishes the action that the server answers, for the screen to
     * run.
     */
    @Test
    fun theProcessStartsWithTheServersAction() {
        serverConfigOverride = ServerConfig("dds", "http://127.0.0.1:${server.address.port}/api", true)
        val viewModel = DdsProcessViewModel(singletons.api.getDdsService())

        viewModel.loadDdsProcess()
        idleUntil { viewModel.data.value is NetworkData.Value || viewModel.data.value is NetworkData.Failure }

        val action = (viewModel.data.value as NetworkData.Value).value as OpenUrl
        assertEquals("https://127.0.0.1/dds/start", action.url)
    }
}
