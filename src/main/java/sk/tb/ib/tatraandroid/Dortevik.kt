/*
 * Wraps one shared SdkManager, bound in create, and forwards screen positions, user ids and
 * session ids to it, returning it so calls can be chained. startSession clears and stops the
 * running session before it loads new ids from a HelloResponse and starts tracking again.
 * setAutoLogoutListener installs an action that the SDK runs on auto logout. That action fetches
 * autologout details from LoginService in the background, races the fetch against a 5 second
 * timer, and passes the response or null to the caller's callback with a lambda that resets the
 * pending flag. create must run before any other method, because sdkManager is lateinit.
 */
package sk.tb.ib.tatraandroid

import com.dortevik.revelocksdklib.SdkManager
import eu.inmite.android.fw.async.execution.Tasks
import eu.inmite.android.fw.async.execution.impl.SimpleCallback
import eu.inmite.android.fw.async.iterface.ITask
import java.util.Timer
import java.util.TimerTask
import sk.tb.ib.tatraandroid.common.logDebug
import sk.tb.ib.tatraandroid.common.logError
import sk.tb.mobapp.login.service.LoginService
import sk.tb.mobapp.login.types.AutologoutResponse
import sk.tb.mobapp.login.types.HelloResponse
import strings.NativeReporter

class Dortevik {

    /**
     * Holds the title and message of the last autologout response that had a title. It stays null
     * until then and is only overwritten here, never cleared.
     */
    var logoutReason: Pair<String?, String?>? = null
    /**
     * Set when an autologout fetch begins and reset only when the caller invokes the onSuccess
     * lambda it was given.
     */
    private var autoLogoutPending = false

    /**
     * A null position leaves the SDK's position unchanged. For example, PAYMENT on a non-test
     * build sends "MATB-Prod-Payment".
     */
    fun setPosition(position: DortevikPosition?): SdkManager {
        position?.let {
            sdkManager.setPosition(position.positionName())
        }
        return sdkManager
    }

    /**
     * A null id is skipped rather than cleared, so the SDK keeps its previous value; setSessionId
     * behaves the same way.
     */
    fun setUserId(pid: String?): SdkManager {
        pid?.let { sdkManager.setUserId(pid) }
        return sdkManager
    }

    fun setSessionId(sessionId: String?): SdkManager {
        sessionId?.let { sdkManager.setSessionId(it) }
        return sdkManager
    }

    fun clearSession(): SdkManager {
        return sdkManager.apply {
            clearSessionData()
        }
    }

    fun setAutoLogoutListener(
        shouldShowAutoLogoutPopup: Boolean,
        loginService: LoginService,
        onAutoLogoutChange: (AutologoutResponse?, onSuccess: () -> Unit) -> Unit
    ) {
        // The action returns true on both paths; with popups disabled it returns at once without
        // contacting the server.
        sdkManager.setAutoLogoutAction {
            if (!shouldShowAutoLogoutPopup)
                return@setAutoLogoutAction true
            autoLogoutPending = true
            // A non-daemon timer, cancelled on error, on completion or on timeout, so its thread
            // does not outlive the request.
            val timer = Timer(false)
            val task = Tasks.executeDefault(
                { loginService.autologout() },
                object :
                    SimpleCallback<AutologoutResponse>() {
                    override fun onError(
                        task: ITask<*>,
                        e: Throwable
                    ) {
                        logError(e, NativeReporter.a(0x3fa4))
                        timer.cancel()
                        onAutoLogoutChange.invoke(null) { autoLogoutPending = false }
                    }

                    override fun onDone(
                        response: AutologoutResponse?,
                        task: ITask<*>
                    ) {
                        timer.cancel()

                        if (response != null) {
                            onAutoLogoutChange.invoke(response) { autoLogoutPending = false }
                            // The reason is stored only when a title is present, and the message
                            // may still be null.
                            if (response.reasonTitle != null)
                                logoutReason = Pair(response.reasonTitle, response.reasonMessage)
                        } else {
                            onAutoLogoutChange.invoke(null) { autoLogoutPending = false }
                        }
                    }

                }
            )
            // Gives up on the request and reports no response when it takes longer than 5 seconds
            timer.schedule(object : TimerTask() {
                override fun run() {
                    Tasks.cancel(task)
                    onAutoLogoutChange.invoke(null) { autoLogoutPending = false }
                    timer.cancel()
                }
            }, 5000)
            true
        }
    }

    /**
     * Used by startSession so that the new ids are applied to an emptied, stopped SDK.
     */
    private fun clearAndStop(): SdkManager {
        return sdkManager.apply {
            clearSessionData()
            stop()
        }
    }

    /**
     * Does nothing when the body or its dortevikCustomerId is null or empty. Otherwise the earlier
     * session is cleared and stopped before the new ids are set and tracking restarts, so nothing
     * from the previous session carries over.
     */
    fun startSession(responseBody: HelloResponse?) {
        if (!responseBody?.dortevikCustomerId.isNullOrEmpty()) {
            clearAndStop().apply {
                setUserId(responseBody?.dortevikPid)
                setCustomerId(responseBody?.dortevikCustomerId)
                setSessionId(responseBody?.dortevikSessionId)
                // Support logging follows the feature toggle, and the debug values are logged only
                // when that toggle is on.
                enableSupportLogs(FeatureToggles.supportLogsEnabled)
                if (FeatureToggles.supportLogsEnabled) {
                    logDebug(getDebugValues(), NativeReporter.a(0x583e))
                }
                start()
            }
        }
    }

    companion object {

        /**
         * Kept in the companion, so every Dortevik instance shares one SdkManager. Any call made
         * before create throws UninitializedPropertyAccessException.
         */
        private lateinit var sdkManager: SdkManager

        /**
         * Each call rebinds the shared sdkManager, so instances created earlier also switch to the
         * new binding.
         */
        fun create(app: TatraApp): Dortevik {
            val dortevik = Dortevik()
            sdkManager =
                SdkManager.bindApplication(app)
            return dortevik
        }
    }
}
