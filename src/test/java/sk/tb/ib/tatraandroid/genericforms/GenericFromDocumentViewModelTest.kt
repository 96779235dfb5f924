package sk.tb.ib.tatraandroid.genericforms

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
class GenericFromDocumentViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }

    /** The bank's attachments: one document, any other name unknown. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/AttachmentService/downloadAttachment/") { exchange ->
            val body = "%PDF-1.4 terms".toByteArray()
            if (exchange.requestURI.path.endsWith("/terms")) {
                exchange.responseHeaders.add("Content-Type", "application/pdf")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            } else {
                exchange.sendResponseHeaders(404, -1)
            }
            exchange.close()
        }
        start()
    }

    @After
    fun stopServer() {
        serverConfigOverride = null
        server.stop(0)
    }

    private fun settle(viewModel: GenericFromDocumentViewModel) {
        idleUntil { viewModel.result.value is NetworkData.Value || viewModel.result.value is NetworkData.Failure }
    }

    /**
     * A form's attachment downloads whole, with its headers; one that the server does not have
     * ends as a failure.
     */
    @Test
    fun anAttachmentDownloadsWithItsTypeAndAMissingOneFails() {
        serverConfigOverride = ServerConfig("attachments", "http://127.0.0.1:${server.address.port}/api", true)
        val viewModel = GenericFromDocumentViewModel(singletons.api.getAttachmentService())

        viewModel.loadAttachment("terms")
        settle(viewModel)
        val attachment = (viewModel.result.value as NetworkData.Value).value
        assertEquals("%PDF-1.4 terms", String(attachment.data))
        assertEquals(listOf("application/pdf"), attachment.contentTypes())

        val another = GenericFromDocumentViewModel(singletons.api.getAttachmentService())
        another.loadAttachment("missing")
        settle(another)
        assertTrue(another.result.value is NetworkData.Failure)
    }
}
