/*
 * Wraps an OpenTok Publisher for the local camera and microphone, and mirrors its state into a
 * CallPublisher model. The init block builds the Publisher and registers this object for both
 * publisher and audio-level callbacks. It then wraps the publisher's view in the CallPublisher.
 * Audio levels flow into callPublisher, and stream creation and destruction are reported to the
 * VonageSessionHandler, whose otStreams map this class writes into. publishAudio and publishVideo
 * apply a toggle to the SDK and callPublisher together.
 */
package com.ralderel.sdk.module.call.internal.vonage

import android.content.Context
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Stream
import com.ralderel.sdk.core.internal.call.model.CallPublisher
import com.ralderel.sdk.core.internal.call.model.MobileCallStream
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.module.call.internal.vonage.model.EMobileCameraResolution
import kotlin.jvm.JvmField
import strings.E

internal class PublisherHandler(
    context: Context?,
    private val sessionHandlerApi: VonageSessionHandler,
    name: String,
    audioEnabled: Boolean,
    videoEnabled: Boolean,
    resolution: EMobileCameraResolution
) : PublisherKit.PublisherListener, PublisherKit.AudioLevelListener {

    /* INTERNAL MEMBERS */
    private val LOG_TAG = PublisherHandler::class.java.simpleName

    /* PUBLIC MEMBERS */
    @JvmField
    val otPublisher: Publisher
    var callPublisher: CallPublisher

    /* PUBLIC METHODS */
    init {
        // The builder gets only name and resolution, converted from EMobileCameraResolution to
        // OpenTok's type. So audioEnabled and videoEnabled only seed callPublisher.
        otPublisher =
            Publisher.Builder(context)
                .name(name)
                .resolution(resolution.toCameraCaptureResolution())
                .build()
        otPublisher.setPublisherListener(this)
        otPublisher.setAudioLevelListener(this)
        callPublisher = CallPublisher(
            name,
            null,
            otPublisher.view,
            audioEnabled,
            videoEnabled
        )
    }

    fun cleanupPublisher() {
        if (otPublisher.capturer != null) {
            otPublisher.capturer.stopCapture()
        }
        if (otPublisher.view.parent != null) {
            otPublisher.setPublisherListener(null)
        }
    }

    fun cycleVideo() {
        if (otPublisher.publishVideo) {
            otPublisher.cycleCamera()
        }
    }

    /* PUBLISHER LISTENER METHODS */
    override fun onAudioLevelUpdated(publisherKit: PublisherKit, audioLevel: Float) {
        callPublisher.setAudioLevel(audioLevel)
    }

    override fun onError(publisherKit: PublisherKit, error: OpentokError) {
        Logger.e(VonageSessionHandler.LOG_TAG, E.a(16384), error.exception, E.a(16382), error.errorCode, E.a(16383), error.message, E.a(16381), error.errorDomain)
    }

    override fun onStreamCreated(publisherKit: PublisherKit, stream: Stream) {
        val hasControlsAvailable = stream.hasVideo() && callPublisher.video.value == true
        val hasAudioControlsAvailable = stream.hasAudio() && callPublisher.audio.value == true
        // Stores the local stream in the session handler's otStreams under its id. It pairs the
        // OpenTok Stream with a MobileCallStream holding its audio and video flags at creation
        // time.
        sessionHandlerApi.otStreams.put(stream.streamId, (stream to MobileCallStream(stream.streamId, stream.hasAudio(), stream.hasVideo())))
        callPublisher.streamId = stream.streamId
        // The session handler is told only after otStreams and callPublisher.streamId are updated.
        sessionHandlerApi.onPublisherStreamCreated(stream)
    }

    override fun onStreamDestroyed(publisherKit: PublisherKit, stream: Stream) {
        // Local capture cleanup runs before the session handler drops the stream by its id.
        cleanupPublisher()
        sessionHandlerApi.cleanupStream(stream.streamId)
    }

    /* PUBLISHER API METHODS */
    fun publishAudio(enabled: Boolean) {
        val stream = otPublisher.stream
        otPublisher.setPublishAudio(enabled)
        callPublisher.setHasAudio(enabled)
        if (stream != null) {
            try {
                stream.hasAudio().toString()
            } catch (exception: NullPointerException) {}
        }
    }

    fun publishVideo(enabled: Boolean) {
        val stream = otPublisher.stream
        // The property is assigned only when the value differs, which avoids a redundant setter
        // call into the SDK. callPublisher is updated either way.
        if (otPublisher.publishVideo != enabled) {
            otPublisher.publishVideo = enabled
        }
        callPublisher.setHasVideo(enabled)
        if (stream != null) {
            try {
                stream.hasVideo().toString()
            } catch (exception: NullPointerException) {}
        }
    }
}
