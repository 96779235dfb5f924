package sk.tb.ib.tatraandroid.fragment

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.mobapp.login.types.FailedSmsVerifyReason
import sk.tb.mobapp.profile.service.ProfileService
import sk.tb.mobapp.profile.types.CommitVerifyPhoneResult
import sk.tb.mobapp.profile.types.ProfileVerifyPhoneRequest

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneVerificationViewModelTest {

    /**
     * The typed code goes to the profile service, and the bank's verdict (here a wrong code) comes
     * back to the screen.
     */
    @Test
    fun theTypedCodeIsVerifiedByTheBank() {
        val entered = mutableListOf<String>()
        val service = Proxy.newProxyInstance(ProfileService::class.java.classLoader, arrayOf(ProfileService::class.java)) { _, method, args ->
            check(method.name == "commitVerifyPhone") { method.name }
            entered.add((args[0] as ProfileVerifyPhoneRequest).enteredCode)
            CommitVerifyPhoneResult().apply { failedSmsVerifyReason = FailedSmsVerifyReason.BAD_CODE_TRY_AGAIN }
        } as ProfileService
        val viewModel = PhoneVerificationViewModel(service)

        viewModel.verify("482915")
        idleUntil { viewModel.verifyResult().value is NetworkData.Value }

        assertEquals(listOf("482915"), entered)
        val result = (viewModel.verifyResult().value as NetworkData.Value).value
        assertEquals(FailedSmsVerifyReason.BAD_CODE_TRY_AGAIN, result.failedSmsVerifyReason)
    }
}
