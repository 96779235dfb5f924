package sk.tb.ib.tatraandroid.clientprofile

import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.api.service.ServerConfig
import sk.tb.ib.tatraandroid.api.service.serverConfigOverride
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.profile.types.EmailVerificationResult
import sk.tb.mobapp.profile.types.ProfileSendEmailOtpRequest
import sk.tb.mobapp.types.CommitRequest
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailVerificationViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }
    private val bank = BankServer.start(0)

    @After
    fun stopServer() {
        serverConfigOverride = null
        bank.stop()
    }

    /**
     * A new e-mail address of the profile gets a code; the screen can have it sent again, and the
     * last code sent verifies the address, which the profile then holds.
     */
    @Test
    fun theLastCodeSentVerifiesTheNewAddress() {
        serverConfigOverride = ServerConfig("stand-in", bank.url(), true)
        singletons.pairOn(bank)
        val service = singletons.api.getProfileService()
        val init = service.initSendEmailOtp(ProfileSendEmailOtpRequest().apply { email = "new.address@example.sk" })
        assertTrue(service.commitSendEmailOtp(CommitRequest(init.operationId)).isVerifyEmailOtp)
        val viewModel = EmailVerificationViewModel(service)

        viewModel.resendEmailOtp2()
        idleUntil { viewModel.resendEmailOtpLiveData.value is NetworkData.Value }
        assertEquals(2, bank.sentEmails().size)
        viewModel.setEmailVerifyOtp(bank.sentEmails().last())
        idleUntil { viewModel.setEmailVerifyOtpLiveData.value is NetworkData.Value }

        val verified = (viewModel.setEmailVerifyOtpLiveData.value as NetworkData.Value).value
        assertEquals(EmailVerificationResult.EMAIL_CHANGED, verified.emailVerificationResult)
        val profile = service.profileData
        assertEquals("new.address@example.sk", profile.email)
        assertTrue(profile.isEmailVerified)
    }
}
