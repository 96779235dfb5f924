/*
 * Connects the app to an OpenTok Session and turns its callbacks into emissions on three Rx
 * subjects: callStateSubject, onStreamEvent and emitEventSubject. The session is built once, with
 * optional custom ICE servers, ICE routing and a proxy, and this object is its session and
 * stream-property listener. Received streams are cached in otStreams by stream id. Subscribers
 * registered through subscribeToStream are kept in mSubscriberMap and are torn down when their
 * stream drops or the session disconnects. The local publisher needs setPublisher before publish,
 * which hands it to the session on the main looper after 1000 ms.
 */
package com.ralderel.sdk.module.call.internal.vonage

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseAudioDevice
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.opentok.android.Stream
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.model.EAudioOutputDevice
import com.ralderel.sdk.core.internal.call.model.MobileCallStream
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import com.ralderel.sdk.core.internal.call.session.CallSessionApi
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.module.call.internal.vonage.model.IceConfigModel
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import strings.E

/**
 * callStateSubject gets true from onConnected and false from onDisconnected or onError.
 */
internal class VonageSessionHandler(
    context: Context,
    _session: CallSessionApi.CallSessionAction.InitSession,
    private val callStateSubject: Subject<Boolean>,
    private val emitEventSubject: PublishSubject<BridgeEvent.EmitEvent>,
    val onStreamEvent: PublishSubject<CallProvider.CallProviderData>,
) : Session.SessionListener, Session.StreamPropertiesListener {

    companion object {
        val LOG_TAG = VonageSessionHandler::class.java.simpleName
    }

    private val logTag = VonageSessionHandler::class.java.simpleName

    private var otPublisher: Publisher? = null
    private var publisherHandler: PublisherHandler? = null

    /**
     * Maps each stream id to the SDK Stream and a MobileCallStream. The has-audio and has-video
     * callbacks change that MobileCallStream in place. onStreamReceived adds entries;
     * onStreamDropped and cleanupStream remove them.
     */
    var otStreams: MutableMap<String, Pair<Stream, MobileCallStream>> = HashMap()
    /**
     * Starts as SPEAKER. switchAudioOutputMode compares a request with this value and skips it
     * when they match.
     */
    var audioOutputDevice = EAudioOutputDevice.SPEAKER

    /**
     * Keys are stream ids. The LinkedHashMap keeps insertion order, so getSubViews lists views in
     * the order streams were subscribed.
     */
    val mSubscriberMap: MutableMap<String, SubscriberHandler> = LinkedHashMap()

    /**
     * Texture views are turned off, so renderer views can be SurfaceViews; publish relies on this
     * for its z-order step.
     */
    val otSession = Session.Builder(context, _session.apiKey, _session.sessionId)
        .sessionOptions(object : Session.SessionOptions() {
            override fun useTextureViews(): Boolean {
                return false
            }
        }).apply {
            // When IceConfigModel.from returns null, no custom servers or routing are set and the
            // session keeps its default ICE behaviour.
            _session.iceConfig?.let { CustomIceServerDTO ->
                (IceConfigModel.from(CustomIceServerDTO)).also { iceConfigModel ->
                    if (iceConfigModel != null) {
                        setCustomIceServers(
                            iceConfigModel.getCustomServers(),
                            iceConfigModel.getIncludeServers()
                        )

                        setIceRouting(iceConfigModel.transportPolicy)
                    }
                }
            }

            _session.proxyUrl?.let { proxyUrl ->
                setProxyUrl(proxyUrl)
            }

        }.build().apply {
            // The listeners are attached right after build and before any connect call, so no
            // session callback is lost.
            setSessionListener(this@VonageSessionHandler)
            setStreamPropertiesListener(this@VonageSessionHandler)
        }

    /**
     * Only SPEAKER gives SpeakerPhone; EARPIECE, BLUETOOTH and any other value give Handset.
     */
    private fun getOutputMode(device: EAudioOutputDevice): BaseAudioDevice.OutputMode {
        return when (device) {
            EAudioOutputDevice.EARPIECE -> BaseAudioDevice.OutputMode.Handset
            EAudioOutputDevice.SPEAKER -> BaseAudioDevice.OutputMode.SpeakerPhone
            EAudioOutputDevice.BLUETOOTH -> BaseAudioDevice.OutputMode.Handset
            else -> BaseAudioDevice.OutputMode.Handset
        }
    }

    /**
     * Removes the stream from both maps without calling cleanupSubscriber, so any teardown must
     * already be done.
     */
    fun cleanupStream(streamId: String?) {
        otStreams.remove(streamId)
        mSubscriberMap.remove(streamId)
    }

    fun connect(token: String?) {
        otSession.connect(token)
    }

    /**
     * Output goes back to SpeakerPhone and every subscriber is cleaned up before the session
     * disconnects. The audioOutputDevice field is left as it was.
     */
    fun disconnect() {
        AudioDeviceManager.getAudioDevice()
            .setOutputMode(BaseAudioDevice.OutputMode.SpeakerPhone)
        for (subscriberHandler in mSubscriberMap.values) {
            subscriberHandler.cleanupSubscriber()
        }
        mSubscriberMap.clear()

        otSession.disconnect()
    }

    /**
     * Each pair holds a subscriber's stream id and its renderer view.
     */
    fun getSubViews(): Iterable<Pair<String, View>> {
        return mSubscriberMap.values.map { it.otSubscriber.stream.streamId to it.otSubscriber.view }
    }

    override fun onConnected(session: Session) {
        callStateSubject.onNext(true)
    }

    /**
     * Clearing publisherHandler makes any later publish a no-op until setPublisher runs again.
     * Subscribers are cleaned here too, so a disconnect the session starts also ends with an empty
     * map.
     */
    override fun onDisconnected(session: Session) {
        publisherHandler?.also { publisherHandler = null }
        for (key in mSubscriberMap.keys) {
            val subscriberHandler = mSubscriberMap[key]
            subscriberHandler?.cleanupSubscriber()
        }
        mSubscriberMap.clear()
        callStateSubject.onNext(false)
    }

    /**
     * Logs the error's exception, code, message and domain, each after its own label, then reports
     * the call as not connected.
     */
    override fun onError(session: Session, error: OpentokError) {
        Logger.e(
            logTag,
            E.a(27032),
            error.exception,
            E.a(27030),
            error.errorCode,
            E.a(27031),
            error.message,
            E.a(27029),
            error.errorDomain
        )
        callStateSubject.onNext(false)
    }

    /**
     * A stream with video announces the current output device. An audio-only stream switches to
     * EARPIECE, which sets Handset mode and updates audioOutputDevice.
     */
    fun onPublisherStreamCreated(stream: Stream) {
        emitEventSubject.onNext(
            BridgeEvent.EmitEvent.RemoteStreamEvent.Published(
                MobileCallStream(
                    streamId = stream.streamId,
                    isPublishingAudio = stream.hasAudio(),
                    isPublishingVideo = stream.hasVideo()
                )
            )
        )

        if (stream.hasVideo()) {
            // video call
            emitEventSubject.onNext(
                BridgeEvent.EmitEvent.PublisherEvent.AudioOutputChangedEvent(audioOutputDevice)
            )
        } else {
            // audio call
            switchAudioOutputMode(EAudioOutputDevice.EARPIECE)
        }
    }

    /**
     * The cache entry is removed and both listeners are told about the drop first. Then the
     * publisher or the matching subscriber is cleaned up if the dropped stream is theirs.
     */
    override fun onStreamDropped(session: Session, stream: Stream) {
        stream.streamId
        session.sessionId
        otStreams.remove(stream.streamId)

        onStreamEvent.onNext(
            CallProvider.CallProviderData.StreamDropped(
                stream.name,
                stream.streamId
            )
        )
        emitEventSubject.onNext(
            BridgeEvent.EmitEvent.RemoteStreamEvent.Dropped(
                MobileCallStream(
                    streamId = stream.streamId,
                    isPublishingAudio = stream.hasAudio(),
                    isPublishingVideo = stream.hasVideo()
                )
            )
        )

        // A NullPointerException while reading the publisher's stream gives null here, so the ids
        // never match and the publisher is left alone.
        val streamId = try {
            publisherHandler?.otPublisher?.stream?.streamId
        } catch (ex: NullPointerException) {
            null
        }

        if (publisherHandler != null && streamId == stream.streamId) {
            publisherHandler?.cleanupPublisher()
        }

        val streamId2 = try {
            mSubscriberMap[stream.streamId]?.otSubscriber?.stream?.streamId
        } catch (ex: NullPointerException) {
            null
        }

        // The subscriber's entry stays in mSubscriberMap after cleanup; cleanupStream removes it.
        mSubscriberMap[stream.streamId]?.also { subscriber ->
            if (streamId2 == stream.streamId) {
                subscriber.cleanupSubscriber()
            }
        }
    }

    override fun onStreamHasAudioChanged(
        session: Session,
        stream: Stream,
        hasAudio: Boolean,
    ) {
        stream.streamId
        // Streams missing from otStreams are ignored. The cached flag is updated first, so
        // PublishStateChanged carries the new value.
        val mobileStream = otStreams[stream.streamId]?.second
        if (mobileStream != null) {
            mobileStream.isPublishingAudio = hasAudio
            // Events go out only when a handler is set and both otPublisher and the handler's
            // otPublisher are non-null.
            if (publisherHandler != null &&
                otPublisher?.let { publisherHandler?.otPublisher } != null
            ) {
                // A match with the local publisher's stream id updates the publisher and emits
                // AudioPublishedChanged. Any other stream is reported as a remote state change.
                if (publisherHandler?.callPublisher?.streamId == stream.streamId) {
                    publisherHandler?.callPublisher?.setHasAudio(hasAudio)
                    emitEventSubject.onNext(
                        BridgeEvent.EmitEvent.PublisherEvent.AudioPublishedChanged(
                            hasAudio
                        )
                    )
                } else {
                    onStreamEvent.onNext(
                        CallProvider.CallProviderData.StreamStateAudioChanged(
                            stream.name,
                            stream.streamId,
                            hasAudio
                        )
                    )

                    emitEventSubject.onNext(
                        BridgeEvent.EmitEvent.RemoteStreamEvent.PublishStateChanged(
                            mobileStream
                        )
                    )
                }
            }
        }
    }

    override fun onStreamHasVideoChanged(
        session: Session,
        stream: Stream,
        hasVideo: Boolean,
    ) {
        stream.streamId
        val mobileStream: MobileCallStream? = otStreams[stream.streamId]?.second
        if (mobileStream != null) {
            mobileStream.isPublishingVideo = hasVideo
            // With no publisher stream id, E.a(27045) is used as the lookup key. ownerFlag is true
            // only if otStreams holds an entry under that key whose stream id equals the changed
            // stream's id.
            val streamId = publisherHandler?.callPublisher?.streamId ?: E.a(27045)
            val ownerFlag = otStreams[streamId]?.first?.streamId == stream.streamId
            if (ownerFlag) {
                publisherHandler?.callPublisher?.setHasVideo(hasVideo)
                emitEventSubject.onNext(
                    BridgeEvent.EmitEvent.PublisherEvent.VideoPublishedChanged(
                        hasVideo
                    )
                )
            } else {
                // Video turning on re-enables video on the subscriber; video turning off leaves
                // its subscription unchanged.
                if (hasVideo) {
                    mSubscriberMap[stream.streamId]?.otSubscriber?.setSubscribeToVideo(true)
                }
                onStreamEvent.onNext(
                    CallProvider.CallProviderData.StreamStateVideoChanged(
                        stream.name,
                        stream.streamId,
                        hasVideo
                    )
                )
                emitEventSubject.onNext(
                    BridgeEvent.EmitEvent.RemoteStreamEvent.PublishStateChanged(
                        mobileStream
                    )
                )
            }
        }
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        stream.streamId
        session.sessionId

        // The cached MobileCallStream is changed later by property callbacks. The emitted one is a
        // separate instance holding the values at receipt.
        otStreams[stream.streamId] = Pair(
            stream,
            MobileCallStream(
                streamId = stream.streamId,
                isPublishingAudio = stream.hasAudio(),
                isPublishingVideo = stream.hasVideo()
            )
        )

        onStreamEvent.onNext(
            CallProvider.CallProviderData.StreamReceived(
                MobileCallStream(
                    streamId = stream.streamId,
                    isPublishingAudio = stream.hasAudio(),
                    isPublishingVideo = stream.hasVideo()
                )
            )
        )
    }


    override fun onStreamVideoDimensionsChanged(
        session: Session,
        stream: Stream,
        width: Int,
        height: Int
    ) {
    }

    override fun onStreamVideoTypeChanged(
        session: Session,
        stream: Stream,
        type: Stream.StreamVideoType
    ) {
    }

    /**
     * Without a prior setPublisher the call does nothing and otPublisher is not stored. The
     * delayed block reads otPublisher again, so an unpublish within the 1000 ms leaves it null and
     * nothing is published.
     */
    fun publish(publisher: Publisher?) {
        publisherHandler?. let { p ->
            otPublisher = publisher
            // publish on the main thread after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                otPublisher?.also {
                    // Audio and video flags are applied only when the callPublisher values are
                    // non-null; otherwise the publisher keeps its own settings.
                    p.callPublisher.video.value?.let { hasVideo ->
                        it.setPublishVideo(hasVideo)
                    }

                    p.callPublisher.audio.value?.let { hasAudio ->
                        it.setPublishAudio(hasAudio)
                    }

                    // setZOrderMediaOverlay puts the publisher's surface above other SurfaceViews,
                    // such as subscriber views.
                    if (it.view is SurfaceView) {
                        (it.view as SurfaceView).setZOrderMediaOverlay(true)
                    }

                    otSession.publish(it)

                    onStreamEvent.onNext(
                        CallProvider.CallProviderData.PublisherCreated(
                            p.callPublisher
                        )
                    )
                }
            }, 1000)
        }
    }

    fun setPublisher(publisherHandler: PublisherHandler) {
        this.publisherHandler = publisherHandler
    }

    /**
     * If the id is already mapped, the existing handler stays, but the new handler's subscriber is
     * still passed to the session.
     */
    fun subscribeToStream(streamId: String, subscriberHandler: SubscriberHandler) {
        mSubscriberMap.putIfAbsent(streamId, subscriberHandler)
        otSession.subscribe(subscriberHandler.otSubscriber)
    }

    @SuppressLint("WakelockTimeout")
    fun switchAudioOutputMode(audioOutputDevice: EAudioOutputDevice) {
        // Repeating the current device does nothing, so the audio device is not reset.
        if (this.audioOutputDevice == audioOutputDevice) return

        this.audioOutputDevice = audioOutputDevice

        val outputMode = getOutputMode(audioOutputDevice)

        AudioDeviceManager.getAudioDevice().also {
            it.setOutputMode(outputMode)
        }
    }

    fun unpublish(publisher: Publisher?) {
        // Clearing otPublisher first makes a delayed publish that is still pending skip its work.
        otPublisher = null
        otSession.unpublish(publisher)
    }
}
