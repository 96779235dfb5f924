package sk.tb.ib.tatraandroid.reader.challengeCommon

import android.os.Looper
import eu.inmite.android.fw.async.execution.Tasks
import java.time.Duration
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus
import sk.tb.mobapp.login.types.VerifyOnlineAuthResponse
import sk.tb.mobapp.onlineauthorization.OnlineAuthRequest
import sk.tb.mobapp.onlineauthorization.OnlineAuthorizationService
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationRequest
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationResponse
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentPollingViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    /** The user confirms on the other device at the second question. */
    private val asked = Collections.synchronizedList(mutableListOf<OnlineAuthRequest>())
    private val authorizations = object : OnlineAuthorizationService {
        override fun verifyOnlineAuthorization(request: OnlineAuthRequest) =
            VerifyOnlineAuthResponse(if (asked.apply { add(request) }.size < 2) null else OnlineAuthorizationStatus.VERIFIED)

        override fun cancelOnlineAuthorization(request: OnlineAuthRequest) {}
    }

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun onlineChallenge() = EMVChallengeAuthorizationRequest().apply { isOnlineAuthorizationAvailable = true }

    /**
     * A card reader's challenge that may be confirmed online is polled, with the payment's
     * operation, until the server gives a final status; the reader then gets its answer.
     * Without a login nothing is polled.
     */
    @Test
    fun anOnlineChallengeIsPolledUntilItIsVerified() {
        val viewModel = PaymentPollingViewModel(authorizations, singletons.sessionManager)
        viewModel.onAuthorizationRequested(onlineChallenge(), OperationId("op-1"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(asked.isEmpty())
        assertNull(viewModel.pollingResult.value)

        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)

        viewModel.onAuthorizationRequested(onlineChallenge(), OperationId("op-1"))
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.pollingResult.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }

        assertEquals(PollingResult.Success(OnlineAuthorizationStatus.VERIFIED), viewModel.pollingResult.value)
        assertEquals(listOf(OperationId("op-1"), OperationId("op-1")), asked.map { it.operationId })
        assertTrue(viewModel.buildResponse() is EMVChallengeAuthorizationResponse)
    }
}
