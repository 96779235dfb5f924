package sk.tb.ib.tatraandroid.search

import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestSearchService
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadExecutor
import sk.tb.mobapp.search.types.SearchResponse

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchViewModelTest {

    private val server = MockWebServer()
    private val viewModel = SearchViewModel(RestSearchService(RestApiWrapper()))

    @Before
    fun start() {
        server.start()
        serverConfigOverride = ServerConfig("local", server.url("/api/").toString(), true)
        loadExecutor = java.util.concurrent.Executor { it.run() }
    }

    @After
    fun stop() {
        serverConfigOverride = null
        server.shutdown()
    }

    @Test
    fun aSearchShowsTheServersResultsByCategory() {
        server.enqueue(MockResponse().setBody(
            """{"categories":[{"name":"Cards","terms":[{"term":"Block a card"}]}]}"""))

        viewModel.search("card")
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest()
        assertEquals("/api/SearchService/search", request.path)
        assertEquals("""{"term":"card"}""", request.body.readUtf8())
        val result = (viewModel.searchResults.value as NetworkData.Value<SearchResponse>).value
        assertEquals("Cards", result.categories.single().name)
        assertEquals("Block a card", result.categories.single().terms.single().term)
    }

}
