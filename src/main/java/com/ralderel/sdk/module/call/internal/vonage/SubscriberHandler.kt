/*
 * Wraps an OpenTok Subscriber for one remote stream and republishes its audio levels through an
 * RxJava PublishSubject. Instances come only from create, whose Single builds the handler on
 * subscription. The init block builds the Subscriber, applies a renderer style and registers this
 * object for subscriber and audio-level callbacks. On disconnection, cleanupSubscriber detaches
 * the listener.
 */
package com.ralderel.sdk.module.call.internal.vonage

import android.content.Context
import com.opentok.android.OpentokError
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import strings.E

internal class SubscriberHandler private constructor(context: Context, stream: Stream) :
    SubscriberKit.SubscriberListener, SubscriberKit.AudioLevelListener {

    /* PUBLIC MEMBERS */
    val audioLevelObservable: PublishSubject<Float> = PublishSubject.create()
    val otSubscriber: Subscriber

    /* INTERNAL MEMBERS */
    companion object {
        val LOG_TAG = SubscriberHandler::class.java.simpleName
        fun create(context: Context, stream: Stream): Single<SubscriberHandler> {
            // Construction waits until subscription, and each subscription builds a new handler
            // and Subscriber. An exception thrown by the constructor reaches subscribers as the
            // Single's error.
            return Single.create<SubscriberHandler> { emitter ->
                emitter.onSuccess(SubscriberHandler(context, stream))
            }
        }
    }

    init {
        otSubscriber = Subscriber.Builder(context, stream).build()
        otSubscriber.renderer.setStyle(E.a(64647), E.a(64648))
        otSubscriber.setSubscriberListener(this)
        otSubscriber.setAudioLevelListener(this)
    }

    fun cleanupSubscriber() {
        val viewGroup = otSubscriber.view?.parent
        if (viewGroup != null) {
            otSubscriber.setSubscriberListener(null)
        }
    }

    /* API METHODS */
    override fun onAudioLevelUpdated(subscriberKit: SubscriberKit, audioLevel: Float) {
        // PublishSubject delivers only to current observers, so levels emitted before anyone
        // subscribes are lost.
        audioLevelObservable.onNext(audioLevel)
    }

    override fun onConnected(subscriberKit: SubscriberKit) {
        // Nothing to do once connected.
    }

    override fun onDisconnected(subscriberKit: SubscriberKit) {
        cleanupSubscriber()
    }

    override fun onError(subscriberKit: SubscriberKit, error: OpentokError) {
        Logger.e(VonageSessionHandler.LOG_TAG,
            E.a(64657),
            error.exception, E.a(64655),
            error.errorCode,
            E.a(64656),
            error.message,
            E.a(64654),
            error.errorDomain)
    }
}
