package com.ralderel.sdk.core.internal.call.model

import android.view.View
import com.ralderel.sdk.core.model.ConversationParticipantInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A remote participant of a call.
 */
internal abstract class RemoteCallParticipant(val personId: String, dialIn: Boolean, val info: ConversationParticipantInfo) {
    /**
     * Has no initial or replayed value, so observers only get views set after they subscribe.
     */
    private val view = PublishSubject.create<View>()
    /**
     * Replays the latest state to new observers; the value stays null until first set.
     */
    private val videoSubject = BehaviorSubject.create<Boolean>()
    private val audioSubject = BehaviorSubject.create<Boolean>()
    /**
     * Emits a new inner Observable each time a source is set; it does not replay to late
     * subscribers.
     */
    val audioLevelObservable = PublishSubject.create<Observable<Float>>()
    /**
     * Seeded from the constructor, so dialinState is never null.
     */
    private val dialInSubject = BehaviorSubject.createDefault(dialIn)
    /**
     * The ID of this participant's stream, or null if none is set.
     */
    var streamId: String? = null
    /**
     * The latest known state of the remote participant's video. Null if no state was received yet.
     */
    val video: Boolean?
        get() = videoSubject.value

    /**
     * The latest known state of the participant's audio. Null if no state was received yet.
     */
    val audio: Boolean?
        get() = audioSubject.value

    /**
     * The latest known state of the participant's dialin.
     */
    val dialinState: Boolean?
        get() = dialInSubject.value

    fun observeView(): Observable<View> {
        return view
    }

    fun observeVideo(): Observable<Boolean> {
        return videoSubject
    }

    fun observeAudio(): Observable<Boolean> {
        return audioSubject
    }

    fun observeDialInState(): Observable<Boolean> {
        return dialInSubject
    }

    fun setView(view: View) {
        this.view.onNext(view)
    }

    fun setHasVideo(hasVideo: Boolean) {
        videoSubject.onNext(hasVideo)
    }

    fun setHasAudio(hasAudio: Boolean) {
        audioSubject.onNext(hasAudio)
    }

    /**
     * Set an Observable of the participant's audio level.
     */
    fun setAudioLevelObservable(observable: Observable<Float>) {
        audioLevelObservable.onNext(observable)
    }
}
