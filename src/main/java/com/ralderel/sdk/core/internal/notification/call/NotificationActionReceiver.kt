package com.ralderel.sdk.core.internal.notification.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import strings.E

/**
 * Receives the decline action of the call notification.
 */
class NotificationActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getStringExtra(CallConstants.ACTION) != CallConstants.ACTION_REJECT) return
        val data = intent.getStringExtra(E.a(38218))?.let { Gson().fromJson(it, IncomingCallDataModel::class.java) } ?: return
        handleCallDecline(data, context)
        IncomingCallService.stopServiceObserver.onNext(data.callId)
    }
}
