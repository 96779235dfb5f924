/*
 * Builds the ongoing incoming-call notification and reads the stored call UI configuration.
 * createCustomNotificationForCall copies the incoming notification into an IncomingCallDataModel
 * and serializes it once with Gson. It attaches that JSON under one extra key to three intents:
 * the answer intent to the launcher activity, the decline broadcast to NotificationActionReceiver,
 * and the full-screen RalderelIncomingCallActivity. Each receiver can then rebuild the same call
 * data. Button labels come from getCallUiConfigurationStub. hasPendingCallAnswerAction reads the
 * latest call action held by ApiObservable.
 */
package com.ralderel.sdk.core.internal.notification.call

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.ralderel.sdk.core.internal.model.RalderelIncomingCallUiConfigurationStub
import com.ralderel.sdk.core.internal.notification.IncomingCallNotification
import com.ralderel.sdk.core.internal.notification.NotificationHelper
import com.ralderel.sdk.core.internal.notification.RalderelNotificationHelper
import com.ralderel.sdk.core.internal.notification.call.activity.RalderelIncomingCallActivity
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.SharedPreferencesStorage
import strings.E

object CallNotificationHelper {

    fun createCustomNotificationForCall(context: Context, notification: IncomingCallNotification): Notification {
        // All three intents use this one key, so any receiver reads the call JSON the same way.
        val dataKey = E.a(38218)
        // Called before the try block, so an exception while parsing the stored configuration
        // reaches the caller instead of producing the empty fallback notification.
        val callConfigurationStub = getCallUiConfigurationStub(context)
        try {
            // Fields are copied as given, except that a null avatarUrl is replaced by a fixed
            // default string.
            val ralderelIncomingCallDataModel =
                IncomingCallDataModel(
                    notification.nameInitials,
                    notification.name,
                    notification.callId,
                    notification.avatarBackgroundColor,
                    (notification.avatarUrl ?: E.a(38225)),
                    notification.callType,
                    notification.declineUrl,
                    notification.declineData,
                    notification.authToken,
                    notification.conversationId,
                    notification.title,
                    notification.body
                )
            val jsonString = Gson().toJson(ralderelIncomingCallDataModel)

            val notificationIntent = NotificationHelper.getLauncherActivity(context)
            // The answer value is set both as an extra and as the intent action, so receivers can
            // check either one.
            notificationIntent.putExtra(CallConstants.ACTION, CallConstants.ACTION_ANSWER)
            notificationIntent.putExtra(dataKey, jsonString)
            notificationIntent.action = CallConstants.ACTION_ANSWER
            // The request code is fixed at 1200. With FLAG_UPDATE_CURRENT, a later call therefore
            // reuses this PendingIntent and replaces its extras with the newer call's JSON.
            // FLAG_IMMUTABLE keeps the sender from altering them.
            val answerPI = PendingIntent.getActivity(
                context,
                1200,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Decline goes to a broadcast receiver instead of an activity, so rejecting from the
            // notification does not open a screen through this intent.
            val declineIntent = Intent(context, NotificationActionReceiver::class.java)
            declineIntent.putExtra(CallConstants.ACTION, CallConstants.ACTION_REJECT)
            declineIntent.putExtra(dataKey, jsonString)
            declineIntent.action = CallConstants.ACTION_REJECT
            val declinePI = PendingIntent.getBroadcast(
                context,
                1202,
                declineIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val intent = Intent(context, CallNotificationHelper::class.java)
            val dismissPI = PendingIntent.getService(
                context,
                1203,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Unlike the answer and decline intents, this one carries only the call JSON, with no
            // ACTION extra or intent action.
            val fullScreenIntent = Intent(context, RalderelIncomingCallActivity::class.java)
            fullScreenIntent.putExtra(dataKey, jsonString)
            val fullScreenPendingIntent =
                PendingIntent.getActivity(
                    context.applicationContext,
                    1999,
                    fullScreenIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            // Title and body come from the copied model. setOngoing(true) keeps the user from
            // swiping the notification away. The vibration pattern starts at once, then vibrates
            // 250 ms, pauses 250 ms and vibrates 250 ms.
            return NotificationCompat.Builder(context, notification.channelId)
                .setContentTitle(ralderelIncomingCallDataModel.title)
                .setContentText(ralderelIncomingCallDataModel.body)
                .setSmallIcon(RalderelNotificationHelper.getNotificationIcon(context))
                .setDefaults(5)
                .setCategory(E.a(38230))
                .setVibrate(longArrayOf(0, 250, 250, 250)) // vibration pattern
                .setDeleteIntent(dismissPI)
                .setOngoing(true)
                .addAction(
                    10,
                    callConfigurationStub.answerText,
                    answerPI
                )
                .addAction(
                    10,
                    callConfigurationStub.rejectText,
                    declinePI
                )
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .setPriority(1)
                .build()
        } catch (e: Exception) {
            // Any exception while building leads here. The stack trace is logged, and a bare
            // notification on the same channel is returned, with no text, actions or intents.
            val message = "${E.a(38231)}${e.stackTrace.contentToString()}${E.a(38232)}"
            Logger.e(E.a(38233), message)
            return NotificationCompat.Builder(context, notification.channelId).build()
        }
    }

    /**
     * If nothing is stored, Gson returns null for the null or empty string. The builder's default
     * configuration is then used. Malformed JSON still throws.
     */
    fun getCallUiConfigurationStub(context: Context): RalderelIncomingCallUiConfigurationStub {
        val notificationConfigString = SharedPreferencesStorage(
            context,
            E.a(38235)
        ).get(SharedPreferencesStorage.KEY_INCOMING_CALL_UI_CONFIGURATION)
        return Gson().fromJson(
            notificationConfigString,
            RalderelIncomingCallUiConfigurationStub::class.java
        ) ?: RalderelIncomingCallUiConfigurationStub.Builder().build()
    }

    /**
     * Returns true if the current call action is a [CallAction.CallActionAnswer].
     */
    fun hasPendingCallAnswerAction(): Boolean =
        ApiObservable.callActionValue() is CallAction.CallActionAnswer
}
