package sk.tb.ib.tatraandroid.api

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.rest.exception.RestException
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestLoanService
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.mobapp.loan.types.LoanIdRequest
import sk.tb.mobapp.types.authorization.AuthorizationError

class RestServicesTest {

    private val server = MockWebServer()
    private val wrapper = RestApiWrapper()

    @Before
    fun start() {
        server.start()
        serverConfigOverride = ServerConfig("local", server.url("/api/").toString(), true)
    }

    @After
    fun stop() {
        serverConfigOverride = null
        server.shutdown()
    }

    @Test
    fun anErrorAnswerReachesTheCallerAsRestException() {
        server.enqueue(MockResponse().setResponseCode(403).setBody(
            """{"errorId":"AUTH_EXPIRED","message":"again","validationErrors":[{"property":"pin","message":"wrong"}],
               "payload":{"@type":"AuthorizationError","operationId":{"value":"op-2"}}}"""))

        try {
            RestLoanService(wrapper).getLoanDetail(LoanIdRequest())
            fail()
        } catch (e: RestException) {
            assertEquals(403, e.statusCode)
            assertEquals("AUTH_EXPIRED", e.defaultError?.errorId)
            assertEquals("pin", e.error.validationErrors.single().property)
            assertTrue(e.hasAuthorizationError)
            assertEquals("op-2", (e.error.payload as AuthorizationError).operationId.value)
            assertTrue(!e.isRetryable())
        }
    }
}
