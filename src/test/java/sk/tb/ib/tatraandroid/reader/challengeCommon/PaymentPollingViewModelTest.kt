package sk.tb.ib.tatraandroid.reader.challengeCommon

import android.os.Looper
import eu.inmite.android.fw.async.execution.Tasks
import java.math.BigDecimal
import java.time.Duration
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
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
import sk.tb.mobapp.payment.types.TBAccountIdPayer
import sk.tb.mobapp.payment2.types.Payment2InitRequest
import sk.tb.mobapp.payment2.types.PaymentFormType
import sk.tb.mobapp.types.Amount
import sk.tb.mobapp.types.OperationId
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationRequest
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationResponse
import stub.bankserver.BankServer

/** A payment's online authorization, polled at the stand-in bank while the client answers it on its other device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentPollingViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    private fun onlineChallenge() = EMVChallengeAuthorizationRequest().apply { isOnlineAuthorizationAvailable = true }

    /** Logs in and starts a payment between the client's accounts: its operation is what the authorization is for. */
    private fun paymentOperation(): OperationId {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val (current, savings) = singletons.api.getAccountService().getAccountBalances().accounts
        return singletons.restServices.getPaymentService2().initPayment(Payment2InitRequest().apply {
            setPayer(TBAccountIdPayer(current.accountId))
            accountNumber = savings.iban.value
            recipientAccountName = "Savings"
            setAmount(Amount(BigDecimal("25.00"), "EUR"))
            postingDate = Date()
            paymentFormType = PaymentFormType.EHPSEPA
        }).operationId
    }

    /** Runs the main looper, a polling interval at a time, until [done] holds, for ten seconds at most. */
    private fun pollUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            Thread.sleep(20)
        }
    }

    /**
     * Without a login nothing is polled, so nothing waits at the bank. Logged in, the payment's
     * challenge is polled until the client confirms it on its other device; the reader then gets
     * its answer.
     */
    @Test
    fun anOnlineChallengeIsPolledUntilTheClientConfirmsIt() {
        val viewModel = PaymentPollingViewModel(singletons.api.getOnlineAuthorizationService(), singletons.sessionManager)
        viewModel.onAuthorizationRequested(onlineChallenge(), OperationId("before-login"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(viewModel.pollingResult.value)
        assertThrows(IllegalStateException::class.java) { bank.confirmOnlineAuthorization("before-login", true) }

        val operation = paymentOperation()
        viewModel.onAuthorizationRequested(onlineChallenge(), operation)
        pollUntil { runCatching { bank.confirmOnlineAuthorization(operation.value, true) }.isSuccess }
        pollUntil { viewModel.pollingResult.value != null }

        assertEquals(PollingResult.Success(OnlineAuthorizationStatus.VERIFIED), viewModel.pollingResult.value)
        assertTrue(viewModel.buildResponse() is EMVChallengeAuthorizationResponse)
    }

    /** Cancelled in the app (as the payment challenge's screen makes its model), the authorization ends cancelled and the other device can no longer confirm it. */
    @Test
    fun aCancelledAuthorizationEndsCancelled() {
        val operation = paymentOperation()
        val viewModel = PaymentPollingViewModel(singletons.api.getOnlineAuthorizationService(), singletons.sessionManager, operation)
        viewModel.onAuthorizationRequested(onlineChallenge(), operation)
        viewModel.cancelPolling()
        pollUntil { viewModel.pollingResult.value != null }

        assertEquals(PollingResult.Success(OnlineAuthorizationStatus.CANCELLED), viewModel.pollingResult.value)
        assertThrows(IllegalStateException::class.java) { bank.confirmOnlineAuthorization(operation.value, true) }
    }
}
