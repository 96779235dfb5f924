package sk.tb.ib.tatraandroid.reader.challengeCommon

import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus
import stub.bankserver.BankServer

/** The login's authorization that the client confirms on another device, as the online challenge screen polls it. */
@RunWith(RobolectricTestRunner::class)
class ActivationPollingViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val viewModel = ActivationPollingViewModel(TatraApp.singletons.also { it.pairOn(bank) }.api.getLoginService())

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** Polled, the authorization stays open until the client confirms it elsewhere; then it is verified. */
    @Test
    fun theLoginIsVerifiedOnceTheClientConfirmsItElsewhere() {
        viewModel.startPolling()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(viewModel.pollingResult.value)

        bank.confirmLoginOnline()
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.pollingResult.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }

        assertEquals(PollingResult.Success(OnlineAuthorizationStatus.VERIFIED), viewModel.pollingResult.value)
    }

    /** Cancelled on the screen, the authorization is answered as cancelled. */
    @Test
    fun aCancelledAuthorizationIsAnsweredAsCancelled() {
        assertEquals(OnlineAuthorizationStatus.NOT_VERIFIED, viewModel.verifyAuthorization().status)

        viewModel.cancelPolling()

        assertEquals(OnlineAuthorizationStatus.CANCELLED, viewModel.verifyAuthorization().status)
    }
}
