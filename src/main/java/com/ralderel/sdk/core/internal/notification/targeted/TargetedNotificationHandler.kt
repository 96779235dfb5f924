package com.ralderel.sdk.core.internal.notification.targeted

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.doHttpRequest
import com.ralderel.sdk.core.model.UiVisibilityRequestModel
import com.ralderel.sdk.core.ui.RalderelUiRequestReason
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import strings.E
import java.io.IOException
import java.util.UUID

fun handleHttpRequest(
    tag: String,
    context: Context,
    url: String,
    method: String,
    body: String,
    notificationName: String,
    channelId: String,
    messageId: String,
    text: String
) {
    val loggingTag = E.a(45679) + notificationName
    context.doHttpRequest(
        url,
        method,
        body,
        object :
            Callback {
            override fun onFailure(call: Call, e: IOException) {
                cancelNotification(messageId, context)
                val newTag = UUID.randomUUID().toString()
                updateNotification(context, channelId, newTag, text)
                // message is built but not passed on
                loggingTag + E.a(29269)
            }

            override fun onResponse(call: Call, response: Response) {
                // messages are built but not passed on
                if (response.isSuccessful) {
                    loggingTag + E.a(29272)
                } else {
                    loggingTag + E.a(29273)
                }
            }
        }
    )
}

fun updateNotification(
    context: Context,
    channelId: String,
    tag: String,
    text: String
) {
    val builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_cancel)
        .setContentText(text)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
    (context.getSystemService(E.a(45692)) as NotificationManager)
        .notify(tag, tag.hashCode(), builder.build())
}

fun cancelNotification(tag: String, context: Context) {
    val manager =
        context.getSystemService(E.a(45653)) as NotificationManager
    manager.cancel(tag, tag.hashCode())
}

fun handleTargetedNotificationActions(tag: String, paramsMap: Map<String, String>?) {
    if (paramsMap != null) {
        val action = createTargetedActionFromNotificationData(tag, paramsMap)
        if (action is TargetedAction.AcceptAction) {
            if (!ApiObservable.hasObserversForTargetedActions()) {
                ApplicationProviderUtil.getNotificationHandler().setTargetedInvitationAction(action)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                ApiObservable.setOpenConversationId(action.conversationId)
                ApplicationProviderUtil.getNotificationHandler().openConversationId =
                    action.conversationId
            }, 500)
        }

        if (ApiObservable.hasObserversForTargetedActions()) {
            ApiObservable.emitTargetActionClicked(action)
            ApiObservable.emitUiVisibilityRequest(UiVisibilityRequestModel(RalderelUiRequestReason.NEW_MESSAGES, tag, true))
        }
    }
}

fun handleTargetNotificationClicked(tag: String, jsonExtras: String) {
    val keyTargetedHandler = E.a(45681)
    try {
        val gsonExtras = restoreMapFromJson(jsonExtras)
        @Suppress("UNCHECKED_CAST")
        val paramsMap = gsonExtras[keyTargetedHandler] as? Map<String, String>
        handleTargetedNotificationActions(tag, paramsMap)
    } catch (e: Exception) {
        Logger.e(E.a(45682), e.message, e)
    }
}

fun restoreMapFromJson(jsonString: String): Map<String, Any> {
    return Gson().fromJson(
        jsonString, object : TypeToken<Map<String?, Any?>?>() {}.type
    )
}

fun createTargetedActionFromNotificationData(
    type: String?, paramsMap: Map<String, String>
): TargetedAction {
    val messageId: String = paramsMap[E.a(45656)] ?: E.a(45657)
    val channelId: String = paramsMap[E.a(45658)] ?: E.a(45657)
    val authToken: String? = paramsMap[E.a(45659)]
    return when (type) {
        E.a(45660) -> {
            val invitationToken = paramsMap[E.a(45661)]
            val conversationId = paramsMap[E.a(45662)]
            if (invitationToken != null && conversationId != null) {
                TargetedAction.AcceptAction(messageId, invitationToken, conversationId)
            } else {
                TargetedAction.None
            }
        }

        E.a(45663) -> {
            TargetedAction.LaterAction(messageId)
        }

        E.a(45664) -> {
            val declineUrl = paramsMap[E.a(45665)]
            val declineData = paramsMap[E.a(45666)]
            if (declineUrl != null && declineData != null && authToken != null) {
                TargetedAction.DeclineAction(
                    messageId, channelId, declineUrl, declineData, authToken
                )
            } else {
                TargetedAction.None
            }
        }

        E.a(45667) -> {
            val ignoreUrl = paramsMap[E.a(45668)]
            val ignoreData = paramsMap[E.a(45669)]
            if (ignoreUrl != null && ignoreData != null && authToken != null) {
                TargetedAction.IgnoreAction(
                    messageId, channelId, ignoreUrl, ignoreData, authToken
                )
            } else {
                TargetedAction.None
            }
        }

        else -> {
            TargetedAction.None
        }
    }
}
