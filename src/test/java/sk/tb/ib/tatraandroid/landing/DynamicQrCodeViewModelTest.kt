package sk.tb.ib.tatraandroid.landing

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.exception.PinLoginException
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.vm.PINLoginViewModel
import sk.tb.ib.tatraandroid.vm.authorization_vm.PINCreateViewModel
import sk.tb.mobapp.login.types.DynamicQrActivationState
import sk.tb.mobapp.types.Coordinates
import stub.bankserver.BankServer

/**
 * The device's activation by a dynamic QR code (DynamicQrCodeFragment's view model, then the PIN
 * that PINCreateFragment asks for), on the stand-in bank, from its init to a PIN login.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicQrCodeViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons
    private val viewModel = DynamicQrCodeViewModel(singletons.api.getLoginService(), singletons.session)

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The codes refresh until internet banking confirms the one shown; the confirmed token pairs
     * the device for the client, the PIN typed twice is registered, and the PIN login then takes
     * the new PIN and refuses the client's former one.
     */
    @Test
    fun theConfirmedCodePairsTheDeviceAndItsNewPinLogsIn() {
        viewModel.loadInitData(Coordinates(48.1486, 17.1077))
        idleUntil { viewModel.initData.value is NetworkData.Value }
        viewModel.startQrCodeRefresh((viewModel.initData.value as NetworkData.Value).value.codeDurationMs)
        idleUntil { (viewModel.qrCodeState.value as? NetworkData.Value)?.value?.message != null }
        val shown = (viewModel.qrCodeState.value as NetworkData.Value).value
        assertEquals(DynamicQrActivationState.PENDING, shown.state)

        bank.confirmQrActivation(shown.message)
        idleUntil { (viewModel.qrCodeState.value as? NetworkData.Value)?.value?.state == DynamicQrActivationState.ACCEPTED }
        viewModel.startConfirmationPolling()
        idleUntil { (viewModel.activationState.value as? NetworkData.Value)?.value?.state == DynamicQrActivationState.CONFIRMED }
        viewModel.startPairing((viewModel.activationState.value as NetworkData.Value).value.challenge)
        idleUntil { viewModel.pairingResult.value is NetworkData.Value || viewModel.pairingResult.value is NetworkData.Failure }
        assertEquals(NetworkData.Value(Unit), viewModel.pairingResult.value)
        assertTrue(singletons.sessionManager.isPaired())
        assertEquals("1234567890", singletons.sessionManager.pairedUser())

        val create = PINCreateViewModel(singletons.session)
        create.onViewCreated(View(RuntimeEnvironment.getApplication()))
        "1357".forEach { if (create.addDigit(it - '0')) create.toggleStep() }
        "1357".forEach { create.addDigit(it - '0') }
        idleUntil { create.pinResult.value is NetworkData.Value || create.pinResult.value is NetworkData.Failure }
        assertEquals(NetworkData.Value(Unit), create.pinResult.value)

        assertTrue((loginWithPin("2580") as NetworkData.Failure).error is PinLoginException)
        assertFalse(singletons.sessionManager.isLoggedIn())
        assertTrue(loginWithPin("1357") is NetworkData.Value)
        assertTrue(singletons.sessionManager.isLoggedIn())
    }

    /** Cancelled by the app, the activation shows no code any more and says so. */
    @Test
    fun aCancelledActivationEnds() {
        viewModel.loadInitData(Coordinates(48.1486, 17.1077))
        idleUntil { viewModel.initData.value is NetworkData.Value }
        viewModel.startQrCodeRefresh((viewModel.initData.value as NetworkData.Value).value.codeDurationMs)
        idleUntil { (viewModel.qrCodeState.value as? NetworkData.Value)?.value?.message != null }

        viewModel.cancelActivation()

        val state = singletons.api.getLoginService().getDynamicQrActivationState()
        assertEquals(DynamicQrActivationState.CANCELLED, state.state)
        assertEquals(null, state.challenge)
        assertEquals(DynamicQrActivationState.CANCELLED, singletons.api.getLoginService().getNextDynamicQrActivationCode().state)
    }

    /** The PIN typed into the PIN screen's view model, as StartPathTest enters it. */
    private fun loginWithPin(pin: String): NetworkData<*> {
        val keys = PINLoginViewModel(singletons.loginService(), singletons.preferences())
        pin.forEach { keys.addDigit(it - '0') }
        keys.login()
        idleUntil { keys.loginState().value.let { it is NetworkData.Value || it is NetworkData.Failure } }
        return keys.loginState().value!!
    }
}
