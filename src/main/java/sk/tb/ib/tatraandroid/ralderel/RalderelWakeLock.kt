/*
 * Keeps one screen-bright wake lock while a Ralderel session runs. setSessionState acquires it
 * when a session starts and releases it once no call or cobrowsing remains.
 */
package sk.tb.ib.tatraandroid.ralderel

import android.os.PowerManager
import sk.tb.ib.tatraandroid.TatraApp
import strings.E

object RalderelWakeLock {
    private var wakeLock: PowerManager.WakeLock? = null


    /**
     * Acquire wake lock
     */
    fun acquireWakeLock() {
        val powerManager = TatraApp.instance().getSystemService(E.a(67687)) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
            E.a(67689)
        )
        wakeLock?.acquire()
    }

    fun releaseWakeLock() {
        if (wakeLock != null && wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
    }
}
