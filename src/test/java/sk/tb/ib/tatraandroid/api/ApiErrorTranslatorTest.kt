package sk.tb.ib.tatraandroid.api

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestLoanService
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.mobapp.loan.types.LoanIdRequest

@RunWith(RobolectricTestRunner::class)
class ApiErrorTranslatorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @After
    fun stop() {
        serverConfigOverride = null
        server.shutdown()
    }

    private fun failureOfLoanDetail(): Throwable {
        serverConfigOverride = ServerConfig("local", server.url("/").toString(), true)
        return runCatching { RestLoanService(RestApiWrapper()).getLoanDetail(LoanIdRequest()) }.exceptionOrNull()!!
    }

    @Test
    fun validationErrorsOfFieldsShownInlineAreLeftOutOfTheMessage() {
        server.enqueue(MockResponse().setResponseCode(400).setBody(
            """{"errorId":"VALIDATION","message":"Check the form","validationErrors":[
               {"property":"iban","message":"Wrong IBAN"},{"property":"amount","message":"Too high"}]}"""))
        val e = failureOfLoanDetail()

        assertEquals("Too high", ApiErrorTranslator.translate(e, context, "default", listOf("iban")))
        assertEquals("Check the form", ApiErrorTranslator.translate(e, context, "default", listOf("iban", "amount")))
        assertEquals("VALIDATION", ApiErrorTranslator.getErrorCode(e))
    }

    @Test
    fun aServerThatDoesNotAnswerGivesTheConnectionText() {
        server.start()
        server.shutdown()
        val e = failureOfLoanDetail()

        assertTrue(ApiErrorTranslator.isCommunicationError(e))
        assertEquals(context.getString(R.string.txt_connection_error), ApiErrorTranslator.translate(e, context))
    }
}
