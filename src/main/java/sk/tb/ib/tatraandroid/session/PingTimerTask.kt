package sk.tb.ib.tatraandroid.session

import java.util.TimerTask
import sk.tb.mobapp.login.service.LoginService
import sk.tb.mobapp.login.types.PingResponse

/**
 * One ping of the server for the system's state (services online, banking date), before login as
 * well as after. The result or the failure goes to the callbacks, on the thread that runs the
 * task; the session service is the one whose state the ping keeps.
 */
class PingTimerTask(
    private val sessionService: SessionService,
    private val loginService: LoginService,
    private val onSuccess: (PingResponse) -> Unit,
    private val onFailure: (Throwable) -> Unit,
) : TimerTask() {

    override fun run() {
        val response = try {
            loginService.ping()
        } catch (e: Exception) {
            onFailure(e)
            return
        }
        onSuccess(response)
    }
}
