/*
 * Holds one publisher's name, stream id and view, together with BehaviorSubjects for audio, video,
 * dial-in state and audio level, so each subscriber gets the latest value at once and then every
 * later change. The setters push new values into those subjects, and audio level is routed through
 * PublisherUtil.makeGraphNoisy rather than being emitted directly.
 */
package com.ralderel.sdk.core.internal.call.model

import android.view.View
import com.ralderel.sdk.core.internal.call.ui.PublisherUtil
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Publisher state: its view and its audio, video, dial-in and audio level streams.
 */
internal class CallPublisher {
    val name: String
    var streamId: String?
    var view: View?
    val audio: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val video: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val dialIn: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val audioLevel: BehaviorSubject<Float> = BehaviorSubject.createDefault(0f)

    constructor(name: String, streamId: String?, view: View?) {
        this.name = name
        this.streamId = streamId
        this.view = view
    }

    /**
     * The audio and video subjects start at false and then receive the given flags, so a
     * subscriber attaching afterwards sees the given values as current.
     */
    constructor(name: String, streamId: String?, view: View?, audio: Boolean, video: Boolean) {
        this.name = name
        this.streamId = streamId
        this.view = view
        this.audio.onNext(audio)
        this.video.onNext(video)
    }

    fun setAudioLevel(power: Float) {
        PublisherUtil.makeGraphNoisy(audioLevel, power)
    }

    fun setDialInState(isDialIn: Boolean) {
        dialIn.onNext(isDialIn)
    }

    fun setHasAudio(hasAudio: Boolean) {
        audio.onNext(hasAudio)
    }

    fun setHasVideo(hasVideo: Boolean) {
        video.onNext(hasVideo)
    }
}
