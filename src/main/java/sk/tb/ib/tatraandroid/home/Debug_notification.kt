/*
 * Builds debug notifications. One is an ongoing environment notification that shows the server
 * environment, the app version and a setting value, with actions that open the environment
 * switcher and the crash reports. The other is a crash notification, posted when crash reports are
 * stored. Both use fixed ids from notificationIds, which LogoutViewModel keeps when it clears
 * notifications on logout. cancelDebugNotification removes only the environment notification.
 */
package sk.tb.ib.tatraandroid.home

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import sk.tb.ib.tatraandroid.AppInfo
import sk.tb.ib.tatraandroid.FeatureToggles
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.crash.CrashReportsActivity
import sk.tb.ib.tatraandroid.api.service.serverEnvironment
import sk.tb.ib.tatraandroid.common.getPackageInfoCompat
import sk.tb.ib.tatraandroid.prelogin.EnvironmentSwitchingActivity
import sk.tb.ib.tatraandroid.service.AppSettingsService
import strings.E

/**
 * Index 0 (-1) is the environment notification and index 1 (-2) is the crash notification; these
 * fixed ids let other code find, keep or cancel them.
 */
val notificationIds = arrayOf(-1, -2)

fun Context.showEnvironmentNotification(appSettingsService: AppSettingsService) {
    // In release builds this returns at once, so the notification is only ever posted from debug
    // builds.
    if (AppInfo.isDebugBuild()) {
        // Any Throwable from the package lookup or the build is swallowed, so a failure leaves no
        // notification and never reaches the caller.
        try {
            val packageInfo = packageManager.getPackageInfoCompat(packageName, 0)
            val versionCode = packageInfo.versionCode.toString()
            val builder = NotificationCompat.Builder(
                this,
                E.a(37539)
            )
            val intent = Intent(this, EnvironmentSwitchingActivity::class.java)
            // SINGLE_TOP reuses the activity when it is already on top, instead of stacking a
            // second copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val crashIntent = Intent(this, CrashReportsActivity::class.java)
            crashIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Both PendingIntents use request code 0, but their intents name different activities,
            // so Android keeps them as two separate PendingIntents.
            val contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            val crashContentIntent =
                PendingIntent.getActivity(this, 0, crashIntent, PendingIntent.FLAG_IMMUTABLE)
            // The title is the simple class name of the calling context, and the content info
            // appears only while notifications are enabled. Ongoing with auto-cancel off, the
            // notification stays until cancelDebugNotification removes it.
            val notification = builder
                .setContentTitle(this.javaClass.getSimpleName())
                .setSubText(String.format(E.a(37540), packageInfo.versionName, versionCode))
                .setContentText("${this.serverEnvironment?.name}${E.a(37543)}${appSettingsService.getStringValue(
                    E.a(37542)
                )}")
                .setContentIntent(contentIntent)
                .setContentInfo(if (appSettingsService.isNotificationsEnabled) E.a(
                    37544
                ) else null)
                .setSmallIcon(R.drawable.ic_debug)
                .setColor(this.resources.getColor(android.R.color.black, this.applicationContext.theme))
                .setPriority(Notification.PRIORITY_MIN)
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(true)
                .setAutoCancel(false)
                .addAction(
                    R.drawable.ic_environment,
                    E.a(37545),
                    contentIntent
                )
                .addAction(
                    R.drawable.ic_crash,
                    E.a(37546),
                    crashContentIntent
                )
                .setOngoing(true)
                .build()
            val notificationManager = this?.getSystemService(E.a(37548))
                    as NotificationManager?
            if (ContextCompat.checkSelfPermission(
                    this,
                    E.a(37549)
                ) == PackageManager.PERMISSION_GRANTED) {
                // The notification is posted only when the permission check passes; otherwise
                // nothing is shown and no permission is requested here.
                notificationManager?.notify(notificationIds[0], notification)
            }
        } catch (ignored: Throwable) {
        }
    }
}

/**
 * Cancels id -1, the environment notification only; the crash notification (-2) stays.
 */
fun Context.cancelDebugNotification() {
    if (AppInfo.isDebugBuild()) {
        (this.getSystemService(E.a(37527)) as NotificationManager?)?.cancel(-1)
    }
}

/**
 * The entrance's call form of showCrashReportsNotification.
 */
fun showCrashNotification(activity: BaseActivity, notificationManager: NotificationManager) =
    activity.showCrashReportsNotification(notificationManager)

fun BaseActivity.showCrashReportsNotification(notificationManager: NotificationManager) {
    // Posts only when crash reports are toggled on and at least one report is stored; otherwise it
    // does nothing.
    if (FeatureToggles.isCrashReportsEnabled() && singletons.crashReports().hasReports()) {
        val contentIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, CrashReportsActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        // Unlike the environment notification, this one has high priority, is set to auto-cancel,
        // and opens CrashReportsActivity when tapped.
        val notification = NotificationCompat.Builder(this, E.a(37530))
            .setAutoCancel(true)
            .setContentTitle(E.a(37531))
            .setTicker(E.a(37532))
            .setContentText(E.a(37533))
            .setPriority(Notification.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
            .setSmallIcon(R.drawable.ic_debug)
            .setColor(ContextCompat.getColor(this, android.R.color.black))
            .setOngoing(true)
            .build()
        // The fixed id -2 means a repeat call replaces the earlier crash notification instead of
        // adding another.
        notificationManager.notify(notificationIds[1], notification)
    }
}
