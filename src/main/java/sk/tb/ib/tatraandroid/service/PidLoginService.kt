package sk.tb.ib.tatraandroid.service

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.mobapp.login.types.VerifyPasswordResponse

/**
 * The login of a device that is not paired yet, by the client's PID and password: the server
 * checks them and opens the session (the call's path is PidLoginService/verifyPassword).
 */
class PidLoginService(private val wrapper: RestApiWrapper) {

    private class PasswordLogin(val pid: String, val password: String)

    fun verifyPassword(pid: String, password: String): VerifyPasswordResponse =
        wrapper.call(PidLoginService::class.java, "verifyPassword", PasswordLogin(pid, password), VerifyPasswordResponse::class.java)
}
