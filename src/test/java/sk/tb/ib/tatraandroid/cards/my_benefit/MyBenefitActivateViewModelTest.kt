package sk.tb.ib.tatraandroid.cards.my_benefit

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
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestMyBenefitService
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadExecutor
import sk.tb.mobapp.mybenefit.types.MyBenefitActivationTranslationsResponse

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyBenefitActivateViewModelTest {

    private val server = MockWebServer()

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
    fun theTermsLoadAndTheActivationSendsTheirConfirmation() {
        server.enqueue(MockResponse().setBody("""{"activationHeader":"My Benefit"}"""))
        server.enqueue(MockResponse())

        val viewModel = MyBenefitActivateViewModel(RestMyBenefitService(RestApiWrapper()))
        viewModel.activate(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("/api/MyBenefitService/getActivationTranslations", server.takeRequest().path)
        val activation = server.takeRequest()
        assertEquals("/api/MyBenefitService/activate", activation.path)
        assertEquals("""{"confirmMyBenefit":true}""", activation.body.readUtf8())
        val terms = viewModel.translationsState.value as NetworkData.Value<MyBenefitActivationTranslationsResponse>
        assertEquals("My Benefit", terms.value.activationHeader)
        assertEquals(NetworkData.Value(Unit), viewModel.activationState.value)
    }
}
