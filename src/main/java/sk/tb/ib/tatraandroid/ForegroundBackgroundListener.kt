package sk.tb.ib.tatraandroid

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows the app's process lifecycle and tells its listeners when the app goes to the background
 * and comes back. The return from a biometric prompt's system dialog is not counted as coming back.
 */
class ForegroundBackgroundListener : DefaultLifecycleObserver {

    interface IForegroundListener {
        fun onBackground()
        fun onForeground()
    }

    private val listeners = mutableListOf<IForegroundListener>()
    private var biometricPromptFinished = false

    fun addListener(listener: IForegroundListener) {
        listeners.add(listener)
    }

    fun onBiometricPromptFinished() {
        biometricPromptFinished = true
    }

    override fun onStart(owner: LifecycleOwner) {
        if (biometricPromptFinished) {
            biometricPromptFinished = false
            return
        }
        listeners.toList().forEach { it.onForeground() }
    }

    override fun onStop(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onBackground() }
    }
}
