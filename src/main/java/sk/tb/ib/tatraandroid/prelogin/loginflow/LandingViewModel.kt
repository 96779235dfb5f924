package sk.tb.ib.tatraandroid.prelogin.loginflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.home.HomeActivity
import sk.tb.mobapp.login.types.GenericLoginAction
import sk.tb.mobapp.login.types.LoginAction

/**
 * The end of a login on the way in: once no login action is left, or a generic action is to run
 * after login, the attached screen opens home and closes.
 */
class LandingViewModel : ViewModel() {

    /**
     * Set when the login is done; the value is the generic action that home runs, or null.
     */
    private val loginDone = MutableLiveData<Pair<GenericLoginAction?, Boolean>>()

    fun attach(activity: BaseActivity) {
        loginDone.observe(activity) { (action, pending) ->
            // Handled once: a recreated screen does not open home again.
            if (!pending) return@observe
            loginDone.value = Pair(null, false)
            if (action == null) {
                HomeActivity.launch(activity)
            } else {
                HomeActivity.start(activity, action)
            }
            activity.finish()
        }
    }

    fun continueLogin() {
        loginDone.value = Pair(null, true)
    }

    fun handleGenericAction(action: GenericLoginAction) {
        loginDone.value = Pair(action, true)
    }

    /**
     * A login that ends with no further action continues to home; any other action is left to
     * the caller.
     */
    fun onLoginResult(action: LoginAction?) {
        if (action == null) {
            continueLogin()
        }
    }
}
