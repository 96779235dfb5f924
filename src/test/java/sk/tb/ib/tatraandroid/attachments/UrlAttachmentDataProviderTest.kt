package sk.tb.ib.tatraandroid.attachments

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UrlAttachmentDataProviderTest {

    /** Serves the query it is asked with as a PDF; a request without a query is not found. */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/docs/statement.pdf") { exchange ->
            val query = exchange.requestURI.query
            if (query == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", "application/pdf")
                exchange.sendResponseHeaders(200, query.length.toLong())
                exchange.responseBody.use { it.write(query.toByteArray()) }
            }
            exchange.close()
        }
        start()
    }
    private val url = "http://localhost:${server.address.port}/docs/statement.pdf"

    @After
    fun stopServer() = server.stop(0)

    /**
     * The document is downloaded with its params in the query (a null one left out) and named by
     * the url's last segment; an unsuccessful answer fails the load.
     */
    @Test
    fun aDocumentIsDownloadedWithItsParams() {
        val context = RuntimeEnvironment.getApplication()
        val result = UrlAttachmentDataProvider(url, mapOf("id" to "7", "skip" to null)).load(context)
        assertEquals("statement.pdf", result.name)
        assertArrayEquals("id=7".toByteArray(), result.data)
        assertTrue(result.isPdf())

        assertThrows(IllegalStateException::class.java) { UrlAttachmentDataProvider(url).load(context) }
    }
}
