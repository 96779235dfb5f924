package com.ralderel.sdk.core.internal.notification.call

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.ralderel.sdk.core.internal.notification.IncomingCallNotification
import com.ralderel.sdk.core.internal.notification.NotificationHelper
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.doHttpRequest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import strings.E
import java.io.IOException

private val TAG = "IncomingCallNotificationHandler"

/**
 * Posts the incoming call notification under the call id and starts the service that removes it
 * when the call is answered, declined, revoked or missed.
 */
fun showCallNotification(notification: IncomingCallNotification, context: Context) {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
        notification.callId,
        notification.callId.hashCode(),
        CallNotificationHelper.createCustomNotificationForCall(context, notification),
    )
    context.startService(
        Intent(context, IncomingCallService::class.java).putExtra(IncomingCallService.EXTRA_CALL_ID, notification.callId),
    )
}

/**
 * The launcher was opened from an action of the call notification: the answer or the decline is
 * handed on as for the incoming call screen.
 */
fun handleIncomingCallClicked(extras: Bundle) {
    val json = extras.getString(E.a(38218)) ?: return
    val data = Gson().fromJson(json, IncomingCallDataModel::class.java) ?: return
    when (extras.getString(CallConstants.ACTION)) {
        CallConstants.ACTION_ANSWER -> {
            handleCallAccept(data.conversationId, ECallType.valueOf(data.callType))
            IncomingCallService.stopServiceObserver.onNext(data.callId)
        }
        CallConstants.ACTION_REJECT -> {
            ApiObservable.emitCallActionClicked(CallAction.CallActionDecline(data.conversationId))
            IncomingCallService.stopServiceObserver.onNext(data.callId)
        }
    }
}

/**
 * The call is answered once the Ralderel UI of its conversation is up.
 */
fun handleCallAccept(conversationId: String, callType: ECallType) {
    ApiObservable.emitCallActionClicked(CallAction.CallActionAnswer(conversationId, callType))
}

/**
 * The decline goes to the server with the request that the notification carries.
 */
fun handleCallDecline(data: IncomingCallDataModel, context: Context) {
    ApiObservable.emitCallActionClicked(CallAction.CallActionDecline(data.conversationId))
    val url = data.declineUrl ?: return
    context.doHttpRequest(url, data.declineData ?: "", data.authToken ?: "", object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Logger.e(TAG, e.message)
        }

        override fun onResponse(call: Call, response: Response) {
            response.close()
        }
    })
}

fun Activity.startMainActivity() {
    startActivity(NotificationHelper.getLauncherActivity(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
