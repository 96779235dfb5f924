package sk.tb.ib.tatraandroid.service

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper
import sk.tb.mobapp.login.types.ActivationInitResponse

/**
 * The activation of a device before its first login: the init gives the hint that the PID login
 * screen shows (the call's path is ActivationService/activationInit).
 */
class ActivationService(private val wrapper: RestApiWrapper) {

    fun activationInit(): ActivationInitResponse =
        wrapper.call(ActivationService::class.java, "activationInit", null, ActivationInitResponse::class.java)
}
