package com.ralderel.sdk.core.internal.notification.call

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Runs while an incoming call rings. Its call notification is removed, and the service stops, when
 * its call id, or the stop request, is published on stopServiceObserver.
 */
class IncomingCallService : Service() {

    private val stopSubscriptions = CompositeDisposable()
    private var ringingCalls = 0

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val callId = intent?.getStringExtra(EXTRA_CALL_ID)
        ringingCalls++
        stopSubscriptions.add(stopServiceObserver
            .filter { stoppedId -> stoppedId == STOP_ALL || stoppedId == callId }
            .take(1)
            .subscribe {
                callId?.let { cancelCallNotification(this, it) }
                if (--ringingCalls == 0) stopSelf()
            })
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopSubscriptions.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_CALL_ID = "call_id"
        private const val STOP_ALL = ""

        val stopServiceObserver: PublishSubject<String> = PublishSubject.create()

        @JvmStatic
        fun requestStopService() {
            stopServiceObserver.onNext(STOP_ALL)
        }

        fun cancelCallNotification(context: Context, callId: String) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(callId, callId.hashCode())
        }
    }
}
