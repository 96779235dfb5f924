package sk.tb.ib.tatraandroid.activity.base

import sk.tb.ib.tatraandroid.activity.base.security.SecureComponent

/**
 * A screen of the client-identification onboarding. It runs in the logged-in session or before
 * login, as its starter tells it with the secure extra (SecureComponent.putSecureExtra).
 */
abstract class BaseSecuredOnboardingActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = SecureComponent.getSecureExtra(intent)
}
