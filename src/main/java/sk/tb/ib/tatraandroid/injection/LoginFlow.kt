package sk.tb.ib.tatraandroid.injection

import android.app.Activity
import sk.tb.ib.tatraandroid.utils.LoginState

/**
 * The login on the way in: completing it (once a screen after login, such as the onboarding, has
 * taken over) forgets its login action, so that nothing of it is handled again.
 */
class LoginFlow(private val loginState: LoginState) {

    fun complete(activity: Activity) {
        loginState.setLoginAction(null)
    }
}
