/*
 * Handles broadcasts whose action matches the expected one by passing them to the app component's
 * RAS notification handler. createIntent builds an explicit intent for this receiver with its
 * action set.
 */
package sk.tb.ib.tatraandroid.ralderel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import sk.tb.ib.tatraandroid.TatraApp
import strings.E

class RasNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == E.a(62111)) {
            TatraApp.appComponent().rasNotificationHandler().handleRasNotification()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, RasNotificationReceiver::class.java).apply {
                action = E.a(23953)
            }
        }
    }
}
