package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.LoginBioExtraAuthCommitProvider
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.ib.tatraandroid.vm.BioLoginEnrollmentViewModel
import sk.tb.mobapp.login.types.BioLoginEnrollParams
import sk.tb.mobapp.login.types.BioLoginEnrollRequest
import sk.tb.mobapp.login.types.BioLoginMethod
import sk.tb.mobapp.login.types.PinLoginAction
import sk.tb.mobapp.settings.types.UserSettingsOptions
import stub.bankserver.BankServer

/**
 * The PIN authorization of an operation (LoginService pinAuthorizationInit, the SRP exchange over
 * the client's PIN) on the screen that the entrance opens for the login's PinLoginAction, committed
 * by LoginBioExtraAuthCommitProvider as LoginActionHandler hands it on.
 */
@RunWith(RobolectricTestRunner::class)
class PINAuthorizationActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * The login's offer of biometric login, answered with the device's key, asks for the PIN: a
     * wrong PIN is refused and leaves biometric login off, the client's PIN commits it on.
     */
    @Test
    fun theBiometricLoginIsOnOnceTheClientsPinAuthorizesIt() {
        val offer = BioLoginEnrollmentViewModel(singletons.api)
        offer.enroll(BioLoginEnrollRequest().apply {
            bioLoginEnrollParams = BioLoginEnrollParams().apply {
                publicKey = byteArrayOf(4, 7, 1)
                keyId = 3
                bioMethod = BioLoginMethod.FINGERPRINT
            }
        })
        idleUntil { offer.enrollmentResult.value is NetworkData.Value }
        val action = (offer.enrollmentResult.value as NetworkData.Value).value as PinLoginAction

        val intent = Intent(RuntimeEnvironment.getApplication(), PINAuthorizationActivity::class.java)
        PINAuthorizationActivity.createIntent(action, "Login confirmation", LoginBioExtraAuthCommitProvider.createExtraAuthBundle())(intent, intent)
        val screen = Robolectric.buildActivity(PINAuthorizationActivity::class.java, intent).setup().get()
        val keys = screen.window.decorView.all().filterIsInstance<Button>()
        fun type(pin: String) = pin.forEach { digit -> keys.single { it.text.toString() == digit.toString() }.performClick() }
        val settings = singletons.api.getSettingsService()

        type("2581")
        idleUntil { screen.supportFragmentManager.fragments.any { it is DialogFragment } }
        assertFalse(screen.isFinishing)
        assertFalse(settings.getUserSettingsWithOptions(UserSettingsOptions()).isBioLoginEnabled)
        type("2580")
        idleUntil { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(settings.getUserSettingsWithOptions(UserSettingsOptions()).isBioLoginEnabled)
    }
}
