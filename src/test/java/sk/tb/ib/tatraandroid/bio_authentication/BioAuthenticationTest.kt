package sk.tb.ib.tatraandroid.bio_authentication

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.R

/** The biometric prompt, as the app's settings ask for it. */
@RunWith(RobolectricTestRunner::class)
class BioAuthenticationTest {

    /** The prompt that turns biometric login on shows. */
    @Test
    fun thePromptShows() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        screen.showBiometricPrompt(R.string.biometric_light_title, R.string.fingerprint_enable_dialog_message) {}

        assertNotNull(screen.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment"))
    }
}
