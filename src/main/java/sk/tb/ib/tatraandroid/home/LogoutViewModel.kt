/*
 * Runs logouts as background tasks and reports them through one LiveData of State<Unit>, which
 * goes from Loading to Success or Failure. logout(session, reason) cancels pending default-target
 * tasks, then calls the session logout. logoutFromActivity also tracks analytics, clears the user
 * cache, session data and user data, and cancels the non-debug notifications. The dialog overload
 * and unpair both end in logoutFromActivity.
 */
package sk.tb.ib.tatraandroid.home

import android.app.NotificationManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import eu.inmite.android.fw.async.execution.Tasks
import eu.inmite.android.fw.async.execution.impl.SimpleCallback
import eu.inmite.android.fw.async.iterface.ITask
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.State
import sk.tb.ib.tatraandroid.session.LogoutReason
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import strings.E

class LogoutViewModel : ViewModel() {
    /**
     * All logout paths share this state, so a second logout that starts before the first ends
     * overwrites the same value.
     */
    private val state = MutableLiveData<State<Unit>>()

    fun logout(session: SessionService, reason: LogoutReason) {
        state.setValue(State.Loading)

        // Pending default-target tasks are dropped before the logout is queued on the secondary
        // target; logoutFromActivity does not do this.
        Tasks.cancelAll(Tasks.getDefaultTarget())
        Tasks.execute(Tasks.secondaryTarget, {
           session.logout(reason)
           // The task returns null as its Void result, so onSuccess receives null.
           null
        }, object : SimpleCallback<Void>() {
            override fun onFailure(task: ITask<*>?, throwable: Throwable) {
                state.setValue(State.Failure(throwable))
            }

            override fun onSuccess(unused: Void?, task: ITask<*>?) {
                state.setValue(State.Success(Unit))
            }
        })
    }

    fun logoutFromActivity(activity: BaseActivity, skipAnalytics: Boolean = false) {
        if (!skipAnalytics){
            val analytics = activity.analytics
            val params = TBAnalyticsService.createParams(E.a(7398), 1)
            analytics.trackEvent(E.a(7399), params)
        }

        state.setValue(State.Loading)

        Tasks.execute(Tasks.secondaryTarget, {
            val singletons = activity.singletons
            // The reason is stored before performLogout runs, so anything that reads lastReason
            // during the logout already sees Manual.
            singletons.session().lastReason = LogoutReason.Manual
            singletons.session().performLogout(LogoutReason.Manual)
            activity.singletons.userCache.clear()
            singletons.let {
                it.appSettings().clearSessionData()
                it.appSettings().clearUserData()
                // Turning off rememberLogin comes after the session and user data are cleared.
                it.appSettings().rememberLogin = false
            }
            val notificationManager = activity.applicationContext
                .getSystemService(E.a(7392)) as NotificationManager

            // remove all notifications except the debug ones
            notificationManager.activeNotifications.filter {
                // Ids -1 and -2 from notificationIds are kept; every other active notification of
                // this app is cancelled.
                !notificationIds.contains(it.id)
            }.forEach { notificationManager.cancel(it.id) }
            null
        }, object : SimpleCallback<Void>() {
            override fun onFailure(task: ITask<*>?, throwable: Throwable) {
                state.setValue(State.Failure(throwable))
            }

            override fun onSuccess(unused: Void?, task: ITask<*>?) {
                state.setValue(State.Success(Unit))
            }
        })
    }

    /**
     * A manual logout from the activity; with shouldShowDialog the user confirms it first in the
     * logout dialog.
     */
    fun logout(activity: BaseActivity, shouldShowDialog: Boolean) {
        if (shouldShowDialog) {
            showLogoutDialog(activity, activity.singletons.session.isPaired())
        } else {
            logoutFromActivity(activity)
        }
    }

    /**
     * Unpairing is a manual logout that also turns off the PIN login of this device, so the next
     * login asks for the full credentials again.
     */
    fun unpair(activity: BaseActivity) {
        // The flag is set before the logout task starts, so it stays off even if that task later
        // fails.
        activity.singletons.appSettings().isPinEnabled = false
        logoutFromActivity(activity)
    }

    /**
     * Returns the MutableLiveData itself, so callers can both observe it and set it.
     */
    fun getState(): MutableLiveData<State<Unit>> {
        return state
    }
}
