/*
 * Adapts an OpenTok-based call session to the CallProvider.Vonage contract. Each session action
 * becomes an Rx Single or Completable that works on the session handler held in mSession and the
 * publisher handler held in mPublisher. Callers set the context first, then initSession creates
 * the session handler, and the publisher, connect, publish and subscribe actions then act on it.
 * Most actions do nothing when the session or publisher is absent. Events leave through callState,
 * emitEventSubject and callProviderDataSubject, which are all passed into the session handler so
 * its events reach the same observers. Rx subscriptions and subscribed stream ids are dropped
 * together on reset.
 */
package com.ralderel.sdk.module.call.internal.vonage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.SurfaceView

import com.opentok.android.Stream
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.model.EAudioOutputDevice
import com.ralderel.sdk.core.internal.call.model.MobileStreamSnapshotData
import com.ralderel.sdk.core.internal.call.model.NoCallSessionPresentException
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import com.ralderel.sdk.core.internal.call.session.CallSessionApi
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.module.call.internal.vonage.model.EMobileCameraResolution

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.io.ByteArrayOutputStream

import strings.E

internal class VonageProvider : CallProvider.Vonage {
    /**
     * Must be set through configureProvider before initSession, initPublisher or subscribeToStream
     * run; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * A BehaviorSubject, so a new observer at once gets the latest value, which is false until
     * something pushes another one.
     */
    private val callState = BehaviorSubject.createDefault<Boolean>(false)
    /**
     * A PublishSubject, so observers get only the events emitted after they subscribe.
     */
    private val emitEventSubject = PublishSubject.create<BridgeEvent.EmitEvent>()
    private var mPublisher: PublisherHandler? = null
    /**
     * Null means no session; isCallSessionRunning and checkSessionNotPresent both test only this
     * reference.
     */
    var mSession: VonageSessionHandler? = null
    var callProviderDataSubject = PublishSubject.create<CallProvider.CallProviderData>()
    /**
     * Holds the publisher state and stream subscriber subscriptions; cleared in reset, which
     * disposes them.
     */
    val resources: CompositeDisposable = CompositeDisposable()
    /**
     * Ids of streams already subscribed, used by subscribeToStream to answer repeated requests
     * without creating a second subscriber.
     */
    val subscribedStreams = mutableSetOf<String>()

    private fun checkSessionNotPresent() : Boolean = when (mSession == null) {
        true -> { true }
        false -> false
    }

    /**
     * Fed by the distinct audio values of the publisher subscription made in initPublisher;
     * emitPublishedVideoChanged below does the same for video.
     */
    internal fun emitPublishedAudioChanged(published: Boolean) {
        emitEventSubject.onNext(
            BridgeEvent.EmitEvent.PublisherEvent.AudioPublishedChanged(published)
        )
    }

    internal fun emitPublishedVideoChanged(published: Boolean) {
        emitEventSubject.onNext(
            BridgeEvent.EmitEvent.PublisherEvent.VideoPublishedChanged(published)
        )
    }

    /**
     * Does nothing when there is no session, so resources and subscribedStreams are kept in that
     * case.
     */
    private fun reset() {
        mSession?.apply {
            disconnect()
            mSession = null
            // Done after the session is dropped so that any later subscribeToStream creates fresh
            // subscribers instead of seeing stale ids.
            resources.clear()
            subscribedStreams.clear()
        }
    }

    override fun callState() = callState

    /**
     * With no session, this reports the failure inside a successful result rather than through
     * onError. Otherwise it moves the output one step: SPEAKER becomes EARPIECE, BLUETOOTH becomes
     * SPEAKER, and EARPIECE or any other value becomes SPEAKER. Starting from SPEAKER, two calls
     * give EARPIECE and then SPEAKER.
     */
    override fun changeAudioOutput(output: CallSessionApi.CallSessionAction.ChangeAudioOutput): Single<CallProvider.CallProviderActionResult.AudioOutputChanged> =
        Single.create { emitter ->
            // Check if session running
            when (checkSessionNotPresent()) {
                true -> {
                    // Return error
                    emitter.onSuccess(
                        CallProvider.CallProviderActionResult.AudioOutputChanged(
                            null,
                            NoCallSessionPresentException()
                        )
                    )
                    return@create
                }
                else -> { /* no operation */ }
            }

            // Get current audio output state
            val oldOutputDevice = mSession!!.audioOutputDevice

            // Set new audio output state
            val newOutputDevice =  when (oldOutputDevice) {
                EAudioOutputDevice.SPEAKER -> EAudioOutputDevice.EARPIECE
                EAudioOutputDevice.BLUETOOTH -> EAudioOutputDevice.SPEAKER
                else -> EAudioOutputDevice.SPEAKER
            }

            // Apply new audio state
            mSession!!.switchAudioOutputMode(newOutputDevice)

            // emit to caller
            emitter.onSuccess(CallProvider.CallProviderActionResult.AudioOutputChanged(
                newOutputDevice
            ))
        }

    /**
     * Only stores the context; it is later passed to the session, publisher and subscriber
     * handlers.
     */
    override fun configureProvider(context: Context) {
        this.context = context
    }

    /**
     * Connects with the action's token and then emits SessionConnected on the event subject, in
     * that order.
     */
    override fun connectToSession(session: CallSessionApi.CallSessionAction.ConnectToSession) =
        Completable.fromAction {
            mSession?.connect(session.token)
            emitEventSubject.onNext(
                BridgeEvent.EmitEvent.SessionEvent.SessionConnected
            )
        }

    override fun cycleVideo(video: CallSessionApi.CallSessionAction.CycleVideo) =
        Completable.fromAction {
            mPublisher?.cycleVideo()
        }

    /**
     * Errors are not expected here, because reset tolerates a missing session.
     */
    override fun disconnectFromSession(): Completable = Completable.fromAction {
        reset()
    }

    /**
     * A Single delivers only its first success, so only the first sub view's snapshot is taken.
     * With no session or no sub views, the Single fails with NoSuchElementException.
     */
    override fun getSnapshotData(): Single<CallProvider.CallProviderActionResult.OnSnapshotData> = Single.create { emitter ->
        if (mSession?.getSubViews()?.any() != true) emitter.onError(NoSuchElementException())
        // The view pair's first value goes into the snapshot data as its third argument, and its
        // second value is the view that is drawn.
        mSession?.let { session ->
            session.getSubViews().take(1).forEach {
                it.run {
                    // create new bitmap with view size
                    val bitmap = Bitmap.createBitmap(
                        this.second.width,
                        this.second.height,
                        Bitmap.Config.ARGB_8888
                    )

                    // The view draws into a bitmap of its own current width and height. A zero
                    // size makes createBitmap throw, which Single.create turns into an error.
                    val canvas = Canvas(bitmap)
                    this.second.draw(canvas)

                    // Apply base64 encode
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)

                    val byteArray = byteArrayOutputStream.toByteArray()
                    // DEFAULT flags insert line breaks into the Base64 text.
                    val encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)

                    val data = MobileStreamSnapshotData(
                        encoded,
                        E.a(66429),
                        this.first
                    )

                    // build bitmap data and send to observer
                    emitter.onSuccess(CallProvider.CallProviderActionResult.OnSnapshotData(
                        data = data
                    ))
                }
            }
        }
    }

    /**
     * Unknown resolution names fall back to MEDIUM and log a warning. The call always succeeds
     * with true, even when no session exists and no new publisher is created.
     */
    override fun initPublisher(publisher: CallSessionApi.CallSessionAction.InitPublisher): Single<Boolean> = Single.create { emitter ->
        val resolution = try {
            EMobileCameraResolution.valueOf(publisher.cameraResolution)
        } catch (e: IllegalArgumentException) {
            EMobileCameraResolution.MEDIUM.also { resolution ->
                Logger.w(LOG_TAG,
                            E.a(66435), E.a(66434), resolution.toCameraCaptureResolution(), E.a(66433), resolution)
            }
        }

        // Any earlier publisher is cleaned up before a new one is built, including when no session
        // is present.
        mPublisher?.apply {
            cleanupPublisher()
        }
        mSession?.let { session ->
            // publisher
            mPublisher = PublisherHandler(
                context = context,
                sessionHandlerApi = session,
                name = publisher.publisherName,
                audioEnabled = publisher.publishAudio,
                videoEnabled = publisher.publishVideo,
                resolution = resolution
            )
            // The session must know the publisher before publishLocalSessionParticipant can
            // publish its otPublisher.
            session.setPublisher(mPublisher!!)
            // distinctUntilChanged passes only real changes on, so repeated equal states do not
            // emit duplicate events.
            mPublisher?.let { handler ->
                resources.addAll(
                    handler.callPublisher.audio.distinctUntilChanged()
                        .subscribe { publishedAudioChanged ->
                            emitPublishedAudioChanged(publishedAudioChanged)
                        },
                    handler.callPublisher.video.distinctUntilChanged()
                        .subscribe { publishedVideoChanged ->
                            emitPublishedVideoChanged(publishedVideoChanged)
                        }
                )
            }
        }
        emitter.onSuccess(true)
    }

    /**
     * Creates the handler but does not connect; connectToSession must be called afterwards with a
     * token.
     */
    override fun initSession(session: CallSessionApi.CallSessionAction.InitSession) =
        Completable.fromAction {
            // Clears any pending call action before the new session handler exists.
            ApiObservable.clearCallAction()
            mSession = VonageSessionHandler(
                context,
                session,
                callState,
                emitEventSubject,
                callProviderDataSubject
            )
        }

    override fun isCallSessionRunning() = (mSession != null)

    override fun observeCallProviderData(): Observable<CallProvider.CallProviderData> = callProviderDataSubject

    override fun observeEvents() = emitEventSubject

    /**
     * Unlike reset, this keeps mSession, resources and subscribedStreams, so isCallSessionRunning
     * still returns true afterwards.
     */
    override fun onDestroy() {
        mPublisher?.cleanupPublisher()
        mSession?.disconnect()
    }

    override fun publishAudio(
        publish: Boolean,
        withAnalytics: Boolean
    ): Completable = Completable.fromAction {
        mPublisher?.publishAudio(publish)
    }

    /**
     * Needs both a session and a publisher from initPublisher; otherwise nothing is published.
     */
    override fun publishLocalSessionParticipant(): Completable = Completable.fromAction {
        mSession?. apply {
            mPublisher?.let {
                publish(it.otPublisher)
            }
        }
    }

    override fun publishVideo(
        publish: Boolean,
        withAnalytics: Boolean
    ): Completable = Completable.fromAction {
        mPublisher?.publishVideo(publish)
    }

    /**
     * Forwards the dial-in flag to the publisher's call publisher, if a publisher exists.
     */
    override fun setDialInState(dialIn: Boolean): Completable = Completable.fromAction {
        mPublisher?.let {
            it.callPublisher.setDialInState(dialIn)
        }
    }

    /**
     * Errors only when there is no session. An already subscribed id, or an id missing from the
     * session's otStreams, succeeds with VoidResult without creating a subscriber. Otherwise a
     * SubscriberHandler is created asynchronously, and onSubscribed completes the work.
     */
    override fun subscribeToStream(streamId: String): Single<CallProvider.CallProviderActionResult> = Single.create { emitter ->

        fun onSubscribed(subscriberHandler: SubscriberHandler, remoteStream: Stream) {
            // Try to get session handler
            val sessionHandler = mSession

            // If the session was reset while the subscriber was being created, nothing more
            // happens.
            if (sessionHandler == null) {
                return
            }

            // If we have handler then emit to caller
            emitter.onSuccess(CallProvider.CallProviderActionResult.VoidResult())

            // Subscribe to stream
            sessionHandler.subscribeToStream(
                streamId = streamId,
                subscriberHandler = subscriberHandler
            )

            // Add the streamId to the current subscribing list
            subscribedStreams.add(streamId)

            // Keep the subscriber surface below the other views
            when (subscriberHandler.otSubscriber.view) {
                is SurfaceView -> {
                    (subscriberHandler.otSubscriber.view as SurfaceView).setZOrderOnTop(false)
                    (subscriberHandler.otSubscriber.view as SurfaceView).setZOrderMediaOverlay(false)
                }
            }

            // add the subscriber view to the data channel
            callProviderDataSubject.onNext(
                CallProvider.CallProviderData.StreamSubReceived(
                    personId = remoteStream.name,
                    streamId = remoteStream.streamId,
                    view = subscriberHandler.otSubscriber.view,
                    hasAudio = remoteStream.hasAudio(),
                    hasVideo = remoteStream.hasVideo()
                )
            )

            // Provide the audio observable as well
            callProviderDataSubject.onNext(
                CallProvider.CallProviderData.StreamStateAudioLevelReceived(
                    personId = remoteStream.name,
                    streamId = remoteStream.streamId,
                    audioLevelObservable = subscriberHandler.audioLevelObservable
                )
            )
        }

        val stream: Stream

        // Without a session there is nothing to subscribe to
        if (checkSessionNotPresent()) {
            // This is the only path that ends the Single with an error.
            emitter.onError(NoCallSessionPresentException())
            return@create
        }

        // Check if we already are subscribed to that stream
        if (subscribedStreams.contains(streamId)) {
            // Lets repeated requests for the same stream succeed without subscribing twice.
            emitter.onSuccess(CallProvider.CallProviderActionResult.VoidResult())
            return@create
        }


        // Get the stream handler
        val session = mSession ?: return@create
        // Maps a stream id to a pair whose first value is the remote Stream.
        val streamPair = session.otStreams.get(streamId)
        // A missing stream is logged with its id but still reported as success.
        if (streamPair == null) {
            emitter.onSuccess(CallProvider.CallProviderActionResult.VoidResult())
            Logger.w(LOG_TAG, E.a(66447) + streamId)
            return@create
        }

        // The stream is captured here so the asynchronous callback uses the same Stream object the
        // subscriber was created for.
        stream = streamPair.first

        // Create a subscriber for the stream
        resources.add(
            SubscriberHandler.create(context, stream)
                .subscribe { handler ->
                    onSubscribed(
                        subscriberHandler = handler,
                        remoteStream = stream
                    )
                }
        )
    }

    /**
     * Passes the publisher's otPublisher, or null when no publisher exists, to the session.
     */
    override fun unpublishLocalStreamFromSession(): Completable = Completable.fromAction {
        mSession?.unpublish(mPublisher?.otPublisher)
    }

    companion object {
        /**
         * Tags the warnings logged by initPublisher and subscribeToStream.
         */
        private val LOG_TAG = VonageProvider::class.java.simpleName
    }
}
