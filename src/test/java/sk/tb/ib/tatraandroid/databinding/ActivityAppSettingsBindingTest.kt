package sk.tb.ib.tatraandroid.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.tb.ib.tatraandroid.R

@RunWith(RobolectricTestRunner::class)
class ActivityAppSettingsBindingTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun settingsScreenBindsTheRowsItReadsBesideTheFirstOnes() {
        val binding = ActivityAppSettingsBinding.inflate(LayoutInflater.from(context))
        assertSame(binding.root.findViewById(R.id.language_selector), binding.languageSelector)
        assertSame(binding.root.findViewById(R.id.bio_login_switch), binding.bioLoginSwitch)
        assertSame(binding.root.findViewById(R.id.pin_authorization_selector), binding.pinAuthorizationSelector)
        assertSame(binding.root.findViewById(R.id.unpair_button), binding.unpairButton)
        assertSame(binding.root.findViewById(R.id.logout_button), binding.logoutButton)
    }
}
