/*
 * Wraps one LiveKit participant of a room and turns its state into RxJava subjects for the call
 * UI. On construction it starts coroutines on the given scope. These watch the participant's audio
 * publications, audio level and camera publication, and push flags and graph values into the
 * subjects. setupVideoIfNeeded binds a video track to the single renderer and then emits a stream
 * event that carries that renderer; TrackSink keeps the bound track so it can be detached later.
 * The subjects are PublishSubjects, so subscribers only see values emitted after they subscribe.
 */
package com.ralderel.livekitmodule.internal

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.ralderel.livekitmodule.internal.livekit.hasUnmutedAudioTracks
import com.ralderel.livekitmodule.internal.livekit.hasUnmutedVideoTracks
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import com.ralderel.sdk.core.internal.call.ui.PublisherUtil
import com.ralderel.sdk.core.internal.utils.Logger
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.Room
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.util.flow
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livekit.org.webrtc.RendererCommon
import strings.E

internal class ParticipantHandler(
    private val context: Context,
    private val scope: CoroutineScope,
    val participant: Participant,
    val room: Room
) {

    val disposables = CompositeDisposable()

    private val tag = ParticipantHandler::class.java.simpleName

    /**
     * Fed with values that PublisherUtil.makeGraphNoisy derives from each audio level update.
     */
    val graphSubject = PublishSubject.create<Float>()
    /**
     * One view reused by every setupVideoIfNeeded call and handed out as the view in each stream
     * event.
     */
    val renderer = TextureViewRenderer(context)
    val videoMutedSubject = PublishSubject.create<Boolean>()
    val trackMutedSubject = PublishSubject.create<Boolean>()

    val streamSubject = PublishSubject.create<CallProvider.CallProviderData>()

    /**
     * The video track that setupVideoIfNeeded attached to the renderer; detach takes the renderer
     * off it again.
     */
    val trackSink = TrackSink()

    /**
     * Inner class so detach can reach the handler's renderer.
     */
    inner class TrackSink {
        var track: VideoTrack? = null

        fun detach() {
            track?.removeRenderer(renderer)
            track = null
        }
    }

    init {
        scope.launch(Dispatchers.Default) {
            launch {
                // Only the first audio publication counts. With no audio publication, flowOf(true)
                // makes the collector emit false. flatMapLatest drops the old muted flow whenever
                // the publication list changes.
                participant::audioTrackPublications.flow.flatMapLatest { trackPublications ->
                    trackPublications.firstOrNull()
                        ?.let { publication -> publication.first::muted.flow }
                        ?: flowOf(true)
                }.collect {
                    // Emits true while the first audio publication is unmuted.
                    videoMutedSubject.onNext(!it)
                }
            }
            launch {
                participant::audioLevel
                    .flow.collect {
                        PublisherUtil.makeGraphNoisy(graphSubject, it)
                    }
            }
            val videoTrackPubFlow = participant::videoTrackPublications.flow
            // Camera publication, falling back to the participant's camera publication
            val cameraPublicationFlow = videoTrackPubFlow
                .filter { trackPublications ->
                    trackPublications.any {
                        (it.first.track is VideoTrack) && (it.first.source == Track.Source.CAMERA)
                    }
                }
                .map { trackPublications -> participant to trackPublications }
                .flatMapLatest {
                    // Uses the first camera video entry of the list. The participant lookup only
                    // runs when no such entry exists, and the filter above already lets no such
                    // list through.
                    flowOf(
                        it.second.firstOrNull { pub ->
                            (pub.first.track is VideoTrack) && (pub.first.source == Track.Source.CAMERA)
                        }?.first
                            ?: it.first.getTrackPublication(Track.Source.CAMERA)
                    )
                }
            launch {
                // filterNotNull skips the case where neither lookup finds a camera publication.
                // flatMapLatest switches to the muted flow of the newest one.
                cameraPublicationFlow
                    .filterNotNull()
                    .flatMapLatest { trackPublication -> trackPublication::muted.flow }
                    .collectLatest {
                        // True while the camera publication is unmuted.
                        trackMutedSubject.onNext(!it)
                    }
            }
        }
    }

    /**
     * hasVideo is true only if the participant has unmuted video and the bound track is active and
     * enabled. The participant's identity must be non-null here.
     */
    private fun emitStreamEvent(
        hasUnmutedVideo: Boolean,
        streamActive: Boolean
    ) {
        streamSubject.onNext(
            CallProvider.CallProviderData.StreamSubReceived(
                personId = participant.identity!!.value,
                streamId = participant.sid.value,
                view = renderer,
                hasAudio = participant.hasUnmutedAudioTracks,
                hasVideo = hasUnmutedVideo && streamActive,
            )
        )
    }

    fun setupVideoIfNeeded(track: VideoTrack) {
        // Evaluated before the coroutine starts, so a null identity throws to the caller rather
        // than being caught below.
        val identity = participant.identity!!

        renderer.layoutParams = FrameLayout.LayoutParams(
            MATCH_PARENT,
            MATCH_PARENT
        )

        // Runs on the scope's own dispatcher, unlike the Default dispatcher used in init.
        scope.launch {
            try {
                // The room initializes the renderer before the track gets it as a sink.
                room.initVideoRenderer(renderer)
                track.addRenderer(renderer)
                // Set only after addRenderer returns, so detach removes the renderer only from a
                // track it was added to.
                trackSink.track = track
                renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                // For example, an unmuted track whose stream state is PAUSED gives hasVideo false.
                emitStreamEvent(
                    participant.hasUnmutedVideoTracks,
                    track.streamState == Track.StreamState.ACTIVE && track.enabled
                )
            } catch (ex: Exception) {
                // Any failure in the steps above is only logged, with the identity and the
                // exception message, and no stream event is emitted. If the failure comes after
                // the track is stored, trackSink still holds it.
                Logger.w(
                    tag,
                    "${E.a(12749)}${participant.identity!!}${E.a(12750)}${ex.message}"
                )
            }
        }
    }
}
