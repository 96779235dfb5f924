/*
 * Decides whether and how to ask for notification permission, and handles the answer.
 * requestNotificationPermission either launches the system request or first opens
 * PushPermRationaleActivity. Its launcher comes from registerPermissionLauncher, whose callback
 * logs the answer and closes the rationale screen. areNotificationsEnabled separately reports
 * whether notifications are currently on for the app.
 */
package sk.tb.ib.tatraandroid.push

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.logFlag
import strings.E

/**
 * Odklikne natívne systémové okno pre povolenie push notifikácií
 */
fun requestNotificationPermission(activity: BaseActivity, launcher: ActivityResultLauncher<String>) {
    // Below API 33 nothing is requested at all.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val permission = E.a(15112)
        // If the permission is already granted, nothing happens and no result callback follows.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // When the system advises a rationale, other screens open the rationale activity
            // first. That activity launches the request itself, so it never reopens itself.
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                if (activity is PushPermRationaleActivity) {
                    launcher.launch(permission)
                } else PushPermRationaleActivity.start(activity)
            } else launcher.launch(permission)
        }
    }
}

/**
 * @return true - ak notifikacie su povolene v systeme inak false
 */
fun areNotificationsEnabled(context: Context): Boolean {
    return NotificationManagerCompat.from(context).areNotificationsEnabled()
}

/**
 * Vrati callback pre akciu potvrdenia povolenie systemom
 */
fun registerPermissionLauncher(activity: ComponentActivity) =
    activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
        onPermissionResult(activity, granted)
    }

/**
 * Je vybrana odpoved na potvrdenie povolenia push notifikacii
 */
private fun onPermissionResult(activity: ComponentActivity, granted: Boolean) {
    logFlag(granted, E.a(15116))
    // Only the rationale screen closes after the answer; any other calling activity stays open.
    if (activity is PushPermRationaleActivity) {
        activity.finish()
    }
}
