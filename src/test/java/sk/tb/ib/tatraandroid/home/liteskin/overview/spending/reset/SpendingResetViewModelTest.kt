package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.reset

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import eu.inmite.android.fw.async.execution.Tasks
import java.net.InetSocketAddress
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpendingResetViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }

    /** The bank's spending report, which takes the reset and keeps what it was asked. */
    @Volatile
    private var received: String? = null
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/SpendingReport2Service/resetSpending") { exchange ->
            received = exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(200, -1)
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
     * Resetting the spending report sends which of the user's changes go (descriptions, rule
     * categories, splits), each as chosen, and the screen learns that the reset is done.
     */
    @Test
    fun theResetSendsTheChosenPartsAndEnds() {
        serverConfigOverride = ServerConfig("spending", "http://127.0.0.1:${server.address.port}/api", true)
        val viewModel = SpendingResetViewModel(singletons.api.getSpendingReport2Service())

        viewModel.resetSpending(resetDescription = true, resetRuleCategories = false, resetSplits = true)
        idleUntil { viewModel.resultLiveData.value.let { it is NetworkData.Value || it is NetworkData.Failure } }

        assertTrue(viewModel.resultLiveData.value is NetworkData.Value)
        val request = JsonParser.parseString(received).asJsonObject
        assertEquals(listOf(true, false, true), listOf("resetDescription", "resetRuleCategories", "resetSplits").map { request[it].asBoolean })
    }
}
