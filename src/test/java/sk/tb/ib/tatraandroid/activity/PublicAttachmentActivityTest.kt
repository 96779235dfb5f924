package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.attachments.UrlAttachmentDataProvider
import sk.tb.ib.tatraandroid.testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class PublicAttachmentActivityTest {

    /** The bank's public documents: each path answers a PDF of its own name. */
    private val documents = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/docs/") { exchange ->
            val body = exchange.requestURI.path.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/pdf")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stopDocuments() = documents.stop(0)

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * A document opened from a screen before login opens on the public attachment screen, without
     * a session, which downloads it and shows its title and file name.
     */
    @Test
    fun aDocumentOpenedBeforeLoginIsShownWithoutASession() {
        val entrance = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = "http://localhost:${documents.address.port}/docs/terms.pdf"
        AttachmentActivity.open(entrance, UrlAttachmentDataProvider.createArguments("Terms", null, url))
        val opened = shadowOf(entrance).nextStartedActivity
        assertEquals(PublicAttachmentActivity::class.java.name, opened.component?.className)

        val screen = Robolectric.buildActivity(PublicAttachmentActivity::class.java, opened).setup().get()
        val shown = { screen.findViewById<View>(android.R.id.content).texts() }
        idleUntil { "terms.pdf" in shown() }

        assertEquals(listOf("Terms", "terms.pdf"), shown().take(2))
    }
}
