package sk.tb.ib.tatraandroid.ralderel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import strings.E

class RasNotificationSessionEndReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Ends and clears the Ralderel session, then removes the session notification.
        if (intent.action == E.a(19194)) {
            RalderelManager.endSession()
            RalderelManager.clearSession()
            cancelNotification(context)
        }
    }
}
