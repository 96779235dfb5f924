package sk.tb.ib.tatraandroid.activity.iface

import sk.tb.mobapp.login.types.LoginAction

/**
 * A screen that leads a device's activation: once the device is paired the PIN is created, and an
 * error's code (10 communication, 12 OTP or challenge, 13 other) goes back to the caller as the
 * result code.
 */
interface IPidWizardActivity {
    fun showPinCreate()

    fun onFinished()

    fun finishWithLoginAction(action: LoginAction?)

    fun finishWithResultCode(resultCode: Int)

    fun onPairingCompleted() = showPinCreate()

    fun handleErrorCode(code: Int) = finishWithResultCode(code)
}
