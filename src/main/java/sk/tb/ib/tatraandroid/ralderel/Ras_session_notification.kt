/*
 * Posts and removes the ongoing session notification under one fixed id, so each showNotification
 * replaces the previous one and cancelNotification removes it. The body opens RalderelActivity,
 * and the single action button sends a broadcast to RasNotificationSessionEndReceiver.
 * setSessionState calls both functions with the application context.
 */
package sk.tb.ib.tatraandroid.ralderel

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import strings.E

fun cancelNotification(context: Context) {
    val notificationManager =
        context.getSystemService(E.a(1964)) as NotificationManager
    notificationManager.cancel(1620420)
}

fun showNotification(context: Context, type: RalderelNotificationType) {
    // Tapping the notification body opens RalderelActivity.
    val launchIntent: PendingIntent = {
        val appIntent = Intent(context, RalderelActivity::class.java)
        PendingIntent.getActivity(
            context, 1620420, appIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }()

    // Its request code matches the content intent's, but this one is a broadcast PendingIntent for
    // a different component, so the two stay separate.
    val broadcastedIntent: PendingIntent = {
        val rasSessionEndIntent = Intent(context, RasNotificationSessionEndReceiver::class.java)
        rasSessionEndIntent.action = E.a(1968)
        PendingIntent.getBroadcast(
            context,
            1620420, rasSessionEndIntent, PendingIntent.FLAG_IMMUTABLE
        )
    }()

    // setOngoing and setAutoCancel(false) keep the notification until cancelNotification runs.
    // setOnlyAlertOnce stops updates from alerting again, and VISIBILITY_PRIVATE hides its content
    // on a secure lock screen.
    val notification = NotificationCompat.Builder(
        context.applicationContext,
        E.a(1969)
    )
        .setStyle(NotificationCompat.BigTextStyle())
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setTicker(context.getString(2131951908))
        .setSmallIcon(2131231509)
        .setColor(ContextCompat.getColor(context, 2131100741))
        .setContentText(context.getString(2131955382))
        .setContentTitle(context.getString(type.titleResId))
        .setOngoing(true)
        .setOnlyAlertOnce(true)
        .setAutoCancel(false)
        .setContentIntent(launchIntent)
        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        .addAction(2131231509, context.getString(type.actionResId), broadcastedIntent)
        .build()

    val notificationManager =
        context.getSystemService(E.a(1971)) as NotificationManager

    notificationManager.notify(1620420, notification)
}
