/*
 * Ends the session of a non-secure activity when the refresh token has grown too old, except for
 * listed pre-login activities that never require a login. The same age test runs on create and on
 * resume. When the test fails on resume, the base class starts the entrance screen, then the user
 * is logged out and a toast explains why.
 */
package sk.tb.ib.tatraandroid.activity.base.security

import android.widget.Toast
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.OpenDocumentForPaymentActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.hello.HelloScreenActivity
import sk.tb.ib.tatraandroid.landing.EntranceActivity
import sk.tb.ib.tatraandroid.landing.TatraLauncherActivity
import sk.tb.ib.tatraandroid.prelogin.EnvironmentSwitchingActivity
import sk.tb.ib.tatraandroid.prelogin.onboarding.OnboardingPreloginActivity
import sk.tb.ib.tatraandroid.prelogin.settings.PublicAppSettingsActivity
import sk.tb.ib.tatraandroid.session.LogoutReason

/**
 * Component used to check if user is still logged in within application.
 */
internal class NonSecureActivitySessionChecker(activity: BaseActivity) : SecureComponent(activity) {

    /**
     * Matched by exact runtime class, so a subclass of a listed activity is still checked.
     */
    private val excludedActivities = arrayOf( //nonsecure activities that doesn't require login
            TatraLauncherActivity::class.java,
            EntranceActivity::class.java,
            OnboardingPreloginActivity::class.java,
            EnvironmentSwitchingActivity::class.java,
            OpenDocumentForPaymentActivity::class.java,
            HelloScreenActivity::class.java,
            PublicAppSettingsActivity::class.java
    )

    private val isSessionExpired: Boolean
        get() = activity.singletons.tokenStorage().refreshTokenAge() > REFRESH_TOKEN_AGE_THRESHOLD

    override fun checkOnCreate(): Status {
        return if (activity.javaClass !in excludedActivities && isSessionExpired) Status.TERMINATE
        else Status.CONTINUE
    }

    override fun checkOnResume(): Status = checkOnCreate()

    override fun onResumeTerminate() {
        super.onResumeTerminate()
        activity.singletons.sessionManager().logout(LogoutReason.Manual)
        Toast.makeText(activity, R.string.refresh_token_expired, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Evaluates to 240000 and is compared directly with refreshTokenAge(), so both must be in
         * the same unit.
         */
        private const val REFRESH_TOKEN_AGE_THRESHOLD = (1000 * 60 * 4).toLong();
    }
}
