/*
 * Runs a call on a LiveKit room owned by a ViewModel: it builds and connects the room, publishes
 * the local camera and microphone, tracks remote participants and switches the audio output. Calls
 * must come in order: configureProvider sets the context, createRoom's Completable runs
 * doInitSession, initPublisher creates the CallPublisher and starts observePublisher, and
 * connectToSession connects with the sessionUrl and rtcConfig stored earlier. Results leave
 * through three Rx subjects: callStateSubject for the connected flag, eventsSubject for bridge
 * events such as publish and audio output changes, and callProviderDataSubject for publisher,
 * stream and audio level data. Each remote participant gets a ParticipantHandler in
 * participantHandlers, created on its first subscribed track and released when the participant
 * leaves or on disconnect. Coroutine work runs in viewModelScope, and Rx work runs when each
 * returned Completable or Single is subscribed.
 */
package com.ralderel.livekitmodule.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.twilio.audioswitch.AudioDevice
import com.ralderel.livekitmodule.internal.model.MobileCameraPosition
import com.ralderel.livekitmodule.internal.model.MobileCameraResolution
import com.ralderel.livekitmodule.internal.model.fromString
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent.EmitEvent.PublisherEvent.AudioOutputChangedEvent
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent.EmitEvent.PublisherEvent.AudioPublishedChanged
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent.EmitEvent.PublisherEvent.VideoPublishedChanged
import com.ralderel.sdk.core.internal.call.model.CallPublisher
import com.ralderel.sdk.core.internal.call.model.EAudioOutputDevice
import com.ralderel.sdk.core.internal.call.model.MobileStreamSnapshotData
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import com.ralderel.sdk.core.internal.call.provider.CallProvider.CallProviderActionResult
import com.ralderel.sdk.core.internal.call.provider.CallProvider.CallProviderData
import com.ralderel.sdk.core.internal.call.provider.CallProvider.CallProviderData.PublisherCreated
import com.ralderel.sdk.core.internal.call.provider.CallProvider.CallProviderData.StreamStateAudioChanged
import com.ralderel.sdk.core.internal.call.provider.CallProvider.CallProviderData.StreamStateAudioLevelReceived
import com.ralderel.sdk.core.internal.call.session.CallSessionApi
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.module.callInterface.internal.PermissionHandler
import io.livekit.android.AudioOptions
import io.livekit.android.ConnectOptions
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.events.RoomEvent
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalAudioTrack
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication
import io.livekit.android.room.track.VideoCaptureParameter
import io.livekit.android.util.flow
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import livekit.org.webrtc.DefaultVideoEncoderFactory
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.RendererCommon
import strings.E
import strings.NativeReporter

internal class LiveKitProvider : ViewModel(), CallProvider.LiveKit {

    internal var room: Room? = null
    internal var publisher: CallPublisher? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null

    /**
     * Lateinit, so doInitSession, onTrackSubscribed and handleVideoTrackSetup throw
     * UninitializedPropertyAccessException if configureProvider has not run first.
     */
    private lateinit var context: Context

    var sessionUrl: String? = null
        private set
    var rtcConfig: CallSessionApi.CallSessionAction.LiveKitRTCConfiguration? = null
        private set

    internal var permissionData: PermissionHandler.PermissionData = PermissionHandler.PermissionData(false, false)

    private var cameraPosition: MobileCameraPosition = MobileCameraPosition.Front
    private var cameraResolution: MobileCameraResolution = MobileCameraResolution.Medium

    private var textPermissionDenied: String? = E.a(38956)

    /**
     * Assigned only in doInitSession, so setAudioOutput, resolveAudioOutput, onAudioOutputChanged
     * and initPublisher (which calls setAudioOutput) need createRoom's Completable to have run
     * first.
     */
    private lateinit var audioSwitchHandler: AudioSwitchHandler

    /**
     * Keyed by the participant identity value; entries are added in onTrackSubscribed and removed
     * on ParticipantDisconnected or in disconnect, where each handler's disposables and renderer
     * are released.
     */
    internal val participantHandlers = HashMap<String, ParticipantHandler>()
    /**
     * Starts at false, and a BehaviorSubject replays its latest value, so a new subscriber to
     * callState() gets the current connected flag at once.
     */
    internal val callStateSubject = BehaviorSubject.createDefault(false)

    /**
     * Holds the two publisher subscriptions from observePublisher; clear() disposes them but keeps
     * the container usable, so a later observePublisher can add to it again.
     */
    private var disposables = CompositeDisposable()

    internal var eventsSubject: PublishSubject<BridgeEvent.EmitEvent> = PublishSubject.create()
    var callProviderDataSubject: PublishSubject<CallProviderData> = PublishSubject.create()
        private set


    /**
     * Stores the URL, installs the audio switch handler, initialises LiveKit and creates a new
     * Room, then starts coroutines that watch room state and events; it does not connect.
     */
    private fun doInitSession(url: String) {
        sessionUrl = url

        audioSwitchHandler = AudioSwitchHandler(context)
        // Both listener arguments are ignored; the currently selected device is read again and
        // reported through onAudioOutputChanged.
        audioSwitchHandler.audioDeviceChangeListener = { _, _ -> onAudioOutputChanged(0) }

        val livekit = LiveKit
        livekit.init(context)

        val options = AudioOptions(audioHandler = audioSwitchHandler)
        val eglContext = EglBase.create().eglBaseContext
        // The encoder factory gets a fresh EGL context, and its two true flags turn on the Intel
        // VP8 encoder and H.264 high profile in WebRTC's DefaultVideoEncoderFactory.
        room = livekit.create(
            appContext = context,
            overrides = LiveKitOverrides(
                audioOptions = options,
                videoEncoderFactory = DefaultVideoEncoderFactory(eglContext, true, true)
            ),
        )

        // Reads only the first state value and reports false if the new room starts DISCONNECTED;
        // the nested launch below begins only after that first value has been collected.
        viewModelScope.launch {
            room?.let { room ->
                room::state.flow
                    .take(1)
                    .collectLatest { state ->
                        if (state == Room.State.DISCONNECTED) {
                            callStateSubject.onNext(false)
                        }
                    }
            }

            viewModelScope.launch {
                // Only TrackSubscribed events are handled here; participant departures are handled
                // by the collector started in configureRoom.
                room?.events?.events?.collect { event ->
                    when (event) {
                        is RoomEvent.TrackSubscribed ->
                            onTrackSubscribed(event.participant, event.publication, event.track)
                        else -> {}
                    }
                }
            }
        }

        // Runs in its own coroutine, so the collectors started by configureRoom do not wait on the
        // launch above.
        viewModelScope.launch {
            room?.let { room ->
                configureRoom(room)
            }
        }
    }

    /**
     * Launches two collectors that live until viewModelScope is cancelled and returns as soon as
     * both are launched; the suspend modifier is not needed for either of them.
     */
    private suspend fun configureRoom(r: Room) {
        viewModelScope.launch {
            // Every state change is mapped to a flag that is true only for CONNECTED, so
            // connecting, reconnecting and disconnected all report false.
            r::state.flow.collect { state ->
                callStateSubject.onNext(state == Room.State.CONNECTED)
            }
        }

        viewModelScope.launch {
            r.events.events.collect { event ->
                if (event is RoomEvent.ParticipantDisconnected) {
                    // remove returns a handler only if one was registered under that identity, so
                    // a participant with a null identity or no subscribed track has nothing to
                    // release.
                    participantHandlers.remove(event.participant.identity?.value)?.let { handler ->
                        handler.disposables.clear()
                        handler.renderer.release()
                    }
                }
            }
        }
    }

    /**
     * Chooses the next output from the currently selected device and applies it. Example:
     * Speakerphone selected with a Bluetooth headset available gives BLUETOOTH, without one
     * EARPIECE; a Bluetooth headset or any other device gives SPEAKER. With nothing selected,
     * setAudioOutput is not called and the default is returned: BLUETOOTH if any headset is
     * listed, else EARPIECE.
     */
    private fun resolveAudioOutput(): EAudioOutputDevice {
        var currentOutputDevice =
            if (audioSwitchHandler.availableAudioDevices.any { it.isBluetoothHeadset }) {
                EAudioOutputDevice.BLUETOOTH
            } else {
                EAudioOutputDevice.EARPIECE
            }

        audioSwitchHandler.selectedAudioDevice?.let { selectedDevice ->
            currentOutputDevice = when (selectedDevice) {
                is AudioDevice.Speakerphone -> {
                    if (audioSwitchHandler.availableAudioDevices.any { it.isBluetoothHeadset }) {
                        EAudioOutputDevice.BLUETOOTH
                    } else {
                        EAudioOutputDevice.EARPIECE
                    }
                }
                is AudioDevice.BluetoothHeadset -> EAudioOutputDevice.SPEAKER
                else -> EAudioOutputDevice.SPEAKER
            }
            setAudioOutput(currentOutputDevice)
        }

        return currentOutputDevice
    }

    private suspend fun publishLocalVideo(p: LocalParticipant) {
        if (!p.isCameraEnabled()) {
            if (permissionData.video) {
                p.setCameraEnabled(true)
            }
        }
    }

    /**
     * Turns each value of the publisher's video and audio streams into a camera or microphone call
     * plus a delayed publish event; it does nothing while publisher is null, and each call adds
     * two new subscriptions.
     */
    private fun observePublisher() {
        publisher?.let {
            // The same 50 ms value is passed to retry and used to delay the main-thread event post.
            val videoThrottle = 50L
            val audioThrottle = 50L
            disposables.addAll(
                it.video
                    .doOnNext { c ->
                        val r = room ?: return@doOnNext
                        val handler = Handler(Looper.getMainLooper())
                        // A true value without video permission falls into the un-published
                        // branch, so the camera is turned off and false is posted.
                        if (c && permissionData.video) { // published

                            if (!r.localParticipant.isCameraEnabled()) {
                                // setCameraEnabled suspends, so it is launched and doOnNext
                                // returns at once; the event below may be posted before the camera
                                // has started.
                                viewModelScope.launch {
                                    r.localParticipant.setCameraEnabled(true)
                                }
                            }

                            // Post on the main thread
                            handler.postDelayed({ postVideoPublishedChanged(true) }, videoThrottle)

                            // When no device is selected the audio output is left as it is.
                            audioSwitchHandler.selectedAudioDevice?.let { device ->
                                // switch to speaker unless a bluetooth headset is selected
                                if (!device.isBluetoothHeadset) {
                                    setAudioOutput(EAudioOutputDevice.SPEAKER)
                                }
                            }

                        } else { // un-published

                            viewModelScope.launch {
                                r.localParticipant.setCameraEnabled(false)
                            }

                            handler.postDelayed({ postVideoPublishedChanged(false) }, videoThrottle)

                        }
                    }
                    .retry(videoThrottle) { true }
                    .subscribe({}, {
                        Logger.w(tag, it.toString())
                    }, {
                        Logger.w(tag, E.a(38986))
                    }),

                it.audio
                    .doOnNext { c ->
                        val r = room ?: return@doOnNext
                        val handler = Handler(Looper.getMainLooper())

                        // The microphone is enabled only for a true value with audio permission;
                        // any other case falls through to disabling it. Example: true with audio
                        // permission false gives setMicrophoneEnabled(false) and a false event.
                        if (permissionData.audio) {
                            if (c) { // published
                                viewModelScope.launch {
                                    r.localParticipant.setMicrophoneEnabled(true)
                                }

                                viewModelScope.launch {
                                    // Re-applies the output type of the device that is already
                                    // selected, on the main dispatcher after the current doOnNext
                                    // returns.
                                    audioSwitchHandler.selectedAudioDevice?.let { device -> setAudioOutput(device.toOutputDevice()) }
                                }

                                handler.postDelayed({ postAudioPublishedChanged(true) }, audioThrottle)
                                // Skips the disable path below, so a published value produces
                                // exactly one event.
                                return@doOnNext
                            }
                        }

                        viewModelScope.launch {
                            r.localParticipant.setMicrophoneEnabled(false)
                        }

                        handler.postDelayed({ postAudioPublishedChanged(false) }, audioThrottle)

                    }
                    .retry(audioThrottle) { true }
                    .subscribe({}, {
                        Logger.w(tag, it.toString())
                    }, {
                        Logger.w(tag, E.a(38987))
                    })
            )
        }
    }

    /**
     * Called for each TrackSubscribed event from doInitSession. A participant's first subscribed
     * track creates and registers its handler and emits its audio-level stream; every audio
     * publication, first or later, then emits StreamStateAudioChanged with enabled equal to not
     * muted. Video publications emit nothing here.
     */
    internal fun onTrackSubscribed(
        participant: RemoteParticipant,
        publication: TrackPublication,
        track: Track
    ) {
        room?.let { r ->

            // Create new participant handler
            if (!participantHandlers.containsKey(participant.identity?.value)) {
                val newHandler = ParticipantHandler(context, viewModelScope, participant, r)

                // The `!!` throws NullPointerException when the identity is null.
                // containsKey(null) is false, so such a participant reaches this line.
                participantHandlers[participant.identity?.value!!] = newHandler
                callProviderDataSubject.onNext(
                    StreamStateAudioLevelReceived(
                        participant.identity?.value!!,
                        participant.sid.value,
                        newHandler.graphSubject
                    )
                )

                // The subscriptions go into the handler's own disposables, so clearing that
                // handler on disconnect or departure also stops forwarding its mute and stream
                // values.
                newHandler.disposables.addAll(
                    newHandler.videoMutedSubject.subscribe(TrackSubscribedVideoConsumer(participant, this, newHandler)),
                    newHandler.trackMutedSubject.subscribe(TrackSubscribedAudioConsumer(participant, this, newHandler)),
                    newHandler.streamSubject.subscribe(Consumer { callProviderDataSubject.onNext(it) })
                )
            }

            // Update audio state
            when (publication.kind) {
                Track.Kind.AUDIO -> {
                    callProviderDataSubject.onNext(
                        StreamStateAudioChanged(
                            participant.identity?.value!!,
                            participant.sid.value,
                            !publication.muted
                        )
                    )
                }
                else -> {}
            }

        }
    }

    /**
     * Publishes the track and, if a publisher exists, records the track sid as its streamId,
     * attaches the renderer with aspect-fit scaling and emits PublisherCreated; localVideoTrack is
     * set even without a publisher.
     */
    private suspend fun publishVideoTrack(
        p: LocalParticipant,
        v: LocalVideoTrack,
        renderer: TextureViewRenderer
    ) {
        p.publishVideoTrack(v)

        publisher?.let { pub ->
            pub.streamId = v.sid
            renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
            pub.view = renderer
            callProviderDataSubject.onNext(PublisherCreated(pub))
        }

        localVideoTrack = v
    }

    /**
     * With canBeRestarted false the room is not asked to disconnect, but its handlers are still
     * cleared and the room is still released.
     */
    internal fun disconnect(canBeRestarted: Boolean = true) {
        // False is pushed before teardown, so observers see the call as ended before the handlers
        // and subscriptions are cleared.
        callStateSubject.onNext(false)
        room?.let { r ->
            localAudioTrack = null
            // Dropping the local tracks means a later setupLocalVideoIfNeeded no longer matches
            // the old track and renders and publishes the new one in full.
            localVideoTrack = null

            if (canBeRestarted) {
                r.disconnect()
            }
        }

        participantHandlers.forEach { entry ->
            entry.value.disposables.clear()
            entry.value.renderer.release()
        }

        // Cleared after each handler is released, so no released renderer stays reachable through
        // the map.
        participantHandlers.clear()

        room?.release()
        disposables.clear()
    }

    /**
     * Selects the available device whose name matches the requested output's label, ignoring case.
     * current.last() throws NoSuchElementException on an empty device list; only the last branch
     * checks for emptiness first.
     */
    private fun setAudioOutput(device: EAudioOutputDevice) {
        val current = audioSwitchHandler.availableAudioDevices

        with(audioSwitchHandler) {
            // The selection's name is lowercased before it is compared with an enum name.
            when (audioSwitchHandler.selectedAudioDevice?.name?.lowercase()) {
                EAudioOutputDevice.EARPIECE.name -> {
                    val sDevice = current.find { d ->
                        d.name.lowercase() == device.getOutputDeviceLabel().lowercase()
                    } ?: current.last()

                    selectDevice(sDevice)
                }

                else -> {
                    // For this branch the Bluetooth device is found by type rather than by name,
                    // falling back to the last available device.
                    if (device.getOutputDeviceLabel() == EAudioOutputDevice.BLUETOOTH.name) {
                        selectDevice(
                            current.find { d -> d is AudioDevice.BluetoothHeadset }
                                ?: current.last()
                        )
                    } else if (current.isNotEmpty()) {
                        // Matching ignores case, so SPEAKER picks a device whose name is "speaker".
                        // If nothing matches, the last device in the list is used.
                        val toSelect = current.find { d ->
                            d.name.lowercase() == device.getOutputDeviceLabel()
                                .lowercase()
                        } ?: current.last()

                        selectDevice(toSelect)
                    }
                }
            }
        }
    }

    /**
     * Returns null when no room exists; otherwise sets up the given track for the room's local
     * participant.
     */
    internal suspend fun setupLocalVideoIfNeeded(v: LocalVideoTrack) =
        room?.let { r ->
            handleVideoTrackSetup(r.localParticipant, v)
        }


    private suspend fun handleVideoTrackSetup(p: LocalParticipant, v: LocalVideoTrack) {
        // A track that is already current is not rendered or published again; only enabled = true is
        // applied.
        if (localVideoTrack == v) {
            localVideoTrack?.enabled = true
            return
        }

        val scope = CoroutineScope(Dispatchers.Main)
        // A new renderer is made for each new track, and capture starts before publishing, so the
        // renderer is already attached when publishVideoTrack hands it to the publisher.
        val renderer = TextureViewRenderer(context)
        startLocalVideo(v, renderer)
        publishVideoTrack(p, v, renderer)
    }


    /**
     * Sets the room's capture defaults to the front camera at the width and height of
     * cameraResolution and 60 frames per second, then attaches the renderer and starts capturing;
     * it does nothing without a room.
     */
    private fun startLocalVideo(v: LocalVideoTrack, renderer: TextureViewRenderer) {
        room?.let { r ->
            val position = CameraPosition.FRONT
            val parameter = VideoCaptureParameter(cameraResolution.width, cameraResolution.height, 60)
            r.videoTrackCaptureDefaults = (
                LocalVideoTrackOptions(
                    deviceId = E.a(39001),
                    position = position,
                    captureParams = parameter,
                )
            )

            // initVideoRenderer runs through the renderer's message queue rather than immediately.
            renderer.post { r.initVideoRenderer(renderer) }
            // The renderer is added before startCapture, so frames from the start of capture reach
            // it.
            v.addRenderer(renderer)
            v.startCapture()
        }
    }

    /**
     * A null or unrecognised policy maps to ALL. The comparison uses the lowercased value.
     */
    private fun String?.toIceTransportsType(): PeerConnection.IceTransportsType =
        when (this?.lowercase()) {
            E.a(38962) -> PeerConnection.IceTransportsType.RELAY
            E.a(38963) -> PeerConnection.IceTransportsType.ALL
            E.a(38964) -> PeerConnection.IceTransportsType.NOHOST
            else -> PeerConnection.IceTransportsType.ALL
        }

    /**
     * A missing ICE server list becomes an empty list; gathering continues after connection, and
     * the transport policy string goes through toIceTransportsType. connectToSession builds this
     * from the stored rtcConfig.
     */
    internal fun CallSessionApi.CallSessionAction.LiveKitRTCConfiguration.createRtcConfiguration(): PeerConnection.RTCConfiguration {
        val config = PeerConnection.RTCConfiguration(
            iceServers?.map { it.toIceServer() } ?: emptyList()
        )

        with (config) {
            continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
            iceTransportsType = iceTransportPolicy.toIceTransportsType()
        }

        return config
    }

    /**
     * Missing URLs become an empty list; a missing username or credential is replaced by the same
     * fallback value, which is also set as the hostname. TLS uses the secure certificate policy
     * with empty ALPN and curve lists.
     */
    private fun CallSessionApi.CallSessionAction.LiveKitRTCIceServer.toIceServer(): PeerConnection.IceServer {
        val builder = PeerConnection.IceServer.builder(urls ?: emptyList())
        val fallback = E.a(39004)
        return builder
            .setUsername(username ?: fallback)
            .setPassword(credential ?: fallback)
            .setTlsCertPolicy(PeerConnection.TlsCertPolicy.TLS_CERT_POLICY_SECURE)
            .setHostname(fallback)
            .setTlsAlpnProtocols(emptyList())
            .setTlsEllipticCurves(emptyList())
            .createIceServer()
    }

    // region Lifecycle cycle

    override fun onDestroy() {
        // Uses the default canBeRestarted = true, so the room is disconnected before it is
        // released.
        disconnect()
    }

    // endregion

    // region livekit call provider implementation
    override fun configureProvider(c: Context) {
        // Must be called before createRoom's Completable runs, since doInitSession reads this
        // context.
        context = c
    }

    override fun callState(): Observable<Boolean> = callStateSubject

    /**
     * rtcConfig is stored immediately. doInitSession runs only inside the lambda passed to
     * Completable.fromAction.
     */
    override fun createRoom(session: CallSessionApi.CallSessionAction.InitLiveKitSession): Completable {
        rtcConfig = session.rtcConfig

        return Completable.fromAction {
            // Fresh rooms are made on each subscription, because Completable.fromAction runs the
            // action again for every subscriber.
            ApiObservable.clearCallAction()
            doInitSession(session.url)
        }
    }

    /**
     * The audio output is chosen and reported at once, when this method is called, while the
     * publisher is created only when the returned Single is subscribed. Requesting video selects
     * SPEAKER, else EARPIECE.
     */
    override fun initPublisher(publisher: CallSessionApi.CallSessionAction.InitPublisher): Single<Boolean> {
        textPermissionDenied = publisher.textPermissionDenied
        permissionData = publisher.permissions

        if (publisher.publishVideo) {
            setAudioOutput(EAudioOutputDevice.SPEAKER)
            eventsSubject.onNext(AudioOutputChangedEvent(EAudioOutputDevice.SPEAKER))
        } else {
            setAudioOutput(EAudioOutputDevice.EARPIECE)
            eventsSubject.onNext(AudioOutputChangedEvent(EAudioOutputDevice.EARPIECE))
        }

        return Single.create { emitter ->

            cameraResolution = fromString(publisher.cameraResolution)

            // Each flag is the request combined with permission. Example: publishVideo true with
            // video permission false creates a publisher with video false.
            this@LiveKitProvider.publisher = CallPublisher(
                publisher.publisherName,
                E.a(38985),
                null,
                if (publisher.publishAudio) permissionData.audio else false,
                if (publisher.publishVideo) permissionData.video else false
            )

            // Must come after the publisher is assigned, because observePublisher reads publisher
            // and does nothing while it is null.
            observePublisher()

            emitter.onSuccess(true)
        }
    }

    /**
     * With no room, room?.state is null and compares unequal to DISCONNECTED, so this returns
     * true.
     */
    override fun isCallSessionRunning(): Boolean =
        room?.state != Room.State.DISCONNECTED

    override fun setDialInState(dialIn: Boolean): Completable =
        Completable.fromAction {
            publisher?.let {
                it.setDialInState(dialIn)
            }
        }

    override fun publishAudio(hasAudio: Boolean, hasPermission: Boolean): Completable {
        // Permission is stored at call time, before subscription, and observePublisher reads it
        // when the audio value arrives.
        permissionData = permissionData.copy(audio = hasPermission)

        return Completable.fromAction {
            publisher?.let { publisher ->
                if (publisher.audio.value == hasAudio) {
                    eventsSubject.onNext(AudioPublishedChanged(hasAudio))
                } else {
                    publisher.setHasAudio(hasAudio)
                }
            }
        }
    }

    override fun publishVideo(hasVideo: Boolean, hasPermission: Boolean): Completable {
        permissionData = permissionData.copy(video = hasPermission)

        return Completable.fromAction {
            publisher?.let { publisher ->
                val newVideoStatus = hasPermission && hasVideo

                if (publisher.video.value == newVideoStatus) {
                    eventsSubject.onNext(VideoPublishedChanged(newVideoStatus))
                } else {
                    publisher.setHasVideo(newVideoStatus)
                }
            }
        }
    }

    /**
     * The action argument is ignored; the next output is computed and applied by
     * resolveAudioOutput when the Single is subscribed.
     */
    override fun changeAudioOutput(audioInput: CallSessionApi.CallSessionAction.ChangeAudioOutput): Single<CallProviderActionResult.AudioOutputChanged> =
        Single.create { emitter ->
            emitter.onSuccess(CallProviderActionResult.AudioOutputChanged(resolveAudioOutput()))
        }

    override fun connectToSession(session: CallSessionApi.CallSessionAction.ConnectToSession): Completable =
        Completable.fromAction {
            // The Completable completes as soon as the coroutine is launched, before connect
            // finishes; without a stored session URL nothing happens.
            viewModelScope.launch {
                val url = sessionUrl ?: return@launch

                room?.let { r ->
                    r.connect(
                        url = url,
                        token = session.token,
                        options = ConnectOptions(rtcConfig = rtcConfig?.createRtcConfiguration())
                    )

                    // After connecting, a local video track is created and set up only when video
                    // permission was granted earlier.
                    if (permissionData.video) {
                        setupLocalVideoIfNeeded(r.localParticipant.createVideoTrack())
                    }
                }
            }
        }

    override fun subscribeToStream(streamId: String): Single<CallProviderActionResult> =
        Single.never()

    override fun cycleVideo(action: CallSessionApi.CallSessionAction.CycleVideo): Completable =
        Completable.fromAction {
            // The camera side flips only while a local video track exists; each call toggles
            // cameraPosition and switches the track to it.
            localVideoTrack?.let {
                cameraPosition = cameraPosition.flip()
                it.switchCamera(position = cameraPosition.toCameraPosition())
            }
        }

    override fun disconnectFromSession(): Completable =
        Completable.fromAction { disconnect() }

    /**
     * A Single delivers only one value, so only the first handler's snapshot is taken. With no
     * participant handlers the Single fails with NoSuchElementException.
     * createBitmap throws IllegalArgumentException when the renderer has zero width or height. For
     * a 640x480 renderer the ARGB_8888 bitmap holds 640*480*4 = 1,228,800 bytes before PNG
     * compression.
     */
    override fun getSnapshotData(): Single<CallProviderActionResult.OnSnapshotData> =
        Single.create { emitter ->
            if (participantHandlers.isEmpty()) emitter.onError(NoSuchElementException())
            participantHandlers.values.take(1).forEach { handler ->
                val mRenderer = handler.renderer
                val bitmap = Bitmap.createBitmap(
                    mRenderer.width,
                    mRenderer.height,
                    Bitmap.Config.ARGB_8888,
                )

                val canvas = Canvas(bitmap)
                mRenderer.draw(canvas)

                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                // Base64.DEFAULT inserts a line break after every 76 output characters.
                val b64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                // The snapshot is tagged with the remote participant's sid, not with its identity.
                val streamId = handler.participant.sid.value
                val invoiceId = E.a(38979)

                val data = MobileStreamSnapshotData(b64, invoiceId, streamId)
                emitter.onSuccess(CallProviderActionResult.OnSnapshotData(data))
            }

        }

    override fun observeCallProviderData(): Observable<CallProviderData> = callProviderDataSubject

    override fun observeEvents(): Observable<BridgeEvent.EmitEvent> = eventsSubject

    // endregion

    // region Internal functions

    internal fun postAudioPublishedChanged(status: Boolean) =
        eventsSubject.onNext(AudioPublishedChanged(status))

    internal fun postVideoPublishedChanged(status: Boolean) =
        eventsSubject.onNext(VideoPublishedChanged(status))

    /**
     * Reports the output type of the selected device, and nothing when no device is selected.
     */
    private fun onAudioOutputChanged(selected: Int) {
        audioSwitchHandler.selectedAudioDevice?.let { currentDevice ->
            eventsSubject.onNext(AudioOutputChangedEvent(currentDevice.toOutputDevice()))
        }
    }

    // endregion

    companion object {
        /**
         * The class's simple name, used as the log tag in the companion and by the file-level tag
         * property.
         */
        internal val TAG: String = LiveKitProvider::class.java.simpleName
        private val tag = TAG
    }
}

internal val tag: String get() = LiveKitProvider.TAG

internal val AudioDevice.isBluetoothHeadset get() = this is AudioDevice.BluetoothHeadset

/**
 * Gives the device name that setAudioOutput matches against, ignoring case; EARPIECE and any other
 * value share the last label.
 */
internal fun EAudioOutputDevice.getOutputDeviceLabel() =
    when (this) {
        EAudioOutputDevice.SPEAKER -> NativeReporter.getString(40662)
        EAudioOutputDevice.BLUETOOTH -> NativeReporter.getString(40661)
        else -> NativeReporter.getString(40660)
    }

/**
 * Each AudioDevice subtype maps to one output kind; onAudioOutputChanged uses this to report the
 * selection and observePublisher to re-apply it.
 */
internal fun AudioDevice.toOutputDevice(): EAudioOutputDevice =
    when (this) {
        is AudioDevice.BluetoothHeadset -> EAudioOutputDevice.BLUETOOTH
        is AudioDevice.WiredHeadset -> EAudioOutputDevice.BLUETOOTH
        is AudioDevice.Earpiece -> EAudioOutputDevice.EARPIECE
        is AudioDevice.Speakerphone -> EAudioOutputDevice.SPEAKER
    }
