/*
 * Renders one remote call participant as an Android RelativeLayout by keeping a
 * ParticipantViewStatus of Compose state holders in step with the participant's RxJava streams.
 * Construction inflates the layout, seeds each state holder from the participant's current info
 * and flags, wires the subscriptions and then hands the status to CallParticipantUI inside a
 * ComposeView. Video views, audio, dial-in and video flags are written into that status as they
 * arrive. The pin button flips isBig and emits the new state through pinObserver. The owner
 * supplies pin permission and tile sizes through setCanPinObservable and updateUi, and calls
 * dispose to release the subscriptions.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.call.CallApi
import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.core.internal.call.model.RemoteCallParticipant
import com.ralderel.sdk.core.internal.utils.ScreenUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import strings.NativeReporter

@SuppressLint("ViewConstructor")
internal class ParticipantView(
    context: Context,
    var participant: RemoteCallParticipant,
    private var callUiProperties: CallUiProperties = CallUiProperties(),
) : RelativeLayout(context) {

    private val TAG: String = NativeReporter.a(24308)

    /**
     * Only the pin callback in setContent emits here, and hide() hands callers a read-only view;
     * each Pair is the new pinned state followed by personId.
     */
    private val _pinObserver: PublishSubject<Pair<Boolean, String>> = PublishSubject.create()
    var pinObserver: Observable<Pair<Boolean, String>> = _pinObserver.hide()

    /**
     * This value is overwritten twice during construction: first with participant.info.id in init,
     * then with participant.personId in initSubscriber, which is what pin events carry.
     */
    var personId: String = NativeReporter.a(24311)

    private var canPin: Boolean = false
    private var pinnedMode = false
    private val compositeDisposable = CompositeDisposable()
    /**
     * This placeholder is replaced in init before setContent runs, and CallParticipantUI
     * recomposes whenever one of its state holders is written.
     */
    private var participantViewStatus = ParticipantViewStatus()

    private val videoContainer: FrameLayout
    private val audioLevelIndicatorWidget: AudioLevelIndicatorWidget

    init {
        // The layout must be inflated first, because the video container lookup here and the
        // ComposeView lookup in setContent both rely on it.
        inflate(context, R.layout.video_element, this)
        personId = participant.info.id

        videoContainer = findViewById(R.id.video)

        setBackgroundColor(callUiProperties.videoBackgroundColor)
        audioLevelIndicatorWidget = AudioLevelIndicatorWidget(context)

        val avatarUrl: String? = participant.info.avatarUrl

        val initAudio: Boolean = participant.audio ?: false
        val initVideo: Boolean = participant.video ?: false

        val initName: String = participant.info.displayName
        val initInitials: String = participant.info.initials
        // A null avatar URL is replaced with a non-null default so that the state holder stays a
        // plain String.
        val initAvatarUrl: String = avatarUrl ?: NativeReporter.a(24311)
        val initInitialsBgColor: String = participant.info.avatarBackgroundColor
        val initIsBig: Boolean = false
        val initAudioLevelIndicatorWidget: View = audioLevelIndicatorWidget
        val initDialIn: Boolean = participant.dialinState ?: false

        // Arguments are positional, and the video flag is stored inverted, so a participant whose
        // video is false or null starts with true in that slot.
        participantViewStatus = ParticipantViewStatus(
            mutableStateOf(initName),
            mutableStateOf(initInitials),
            mutableStateOf(initAvatarUrl),
            mutableStateOf(initInitialsBgColor),
            mutableStateOf(initAudio),
            mutableStateOf(false),
            mutableStateOf(!initVideo),
            mutableStateOf(initAudioLevelIndicatorWidget),
            mutableStateOf(initIsBig),
            isDialIn = mutableStateOf(initDialIn)
        )

        audioLevelIndicatorWidget.setAudioBarColor(callUiProperties.audioBarColor)
        participantViewStatus.audioLevelIndicatorView.value = audioLevelIndicatorWidget

        // Subscriptions are wired before the Compose content is set, so they operate on the same
        // status object that the UI will read.
        configSubscriber(participant)
        setContent()
    }


    private fun configSubscriber(participant: RemoteCallParticipant) {
        this.participant = participant
        initSubscriber(participant)
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initSubscriber(participant: RemoteCallParticipant) {

        @Suppress("UnnecessaryVariable")
        val participantName = participant.info.displayName
        NativeReporter.a(24317)
        NativeReporter.a(24318)
        personId = participant.personId

        subscribeEvents()
    }

    private fun setContent() {
        // The ComposeView comes from the inflated layout, and its pin callback toggles isBig, then
        // publishes the new value together with the current personId.
        findViewById<ComposeView>(R.id.relativeLayout4).setContent {
            CallParticipantUI(
                Modifier,
                status = participantViewStatus,
                properties = callUiProperties,

                onPinClicked = {
                    val targetState = !participantViewStatus.isBig.value
                    participantViewStatus.isBig.value = targetState
                    // Notify listeners of the new pinned state of this participant
                    _pinObserver.onNext(Pair(targetState, personId))
                }
            )
        }
    }

    private fun subscribeEvents() {
        // Every subscription goes into compositeDisposable, so a single dispose call stops all of
        // them.
        compositeDisposable.addAll(
            participant.observeView()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { view ->
                    view.parent?.let {
                        (view.parent as ViewGroup).removeView(view)
                    }

                    val participantName = participant.info.displayName
                    NativeReporter.a(43626)

                    // An incoming view is first detached from any previous parent, because addView
                    // throws for a child that already has one. Views tagged LIVEKIT_RENDERER_VIEW
                    // go into Compose state, and all others go into videoContainer.
                    if (view.tag != CallApi.LIVEKIT_RENDERER_VIEW) {
                        videoContainer.addView(view)
                    } else {
                        participantViewStatus.videoView.value = view as View
                    }
                    // This uses the view's current width and height, which are still 0 if layout
                    // has not happened yet.
                    updateOrAssignOutlineProvider(
                        width,
                        height,
                        callUiProperties.videoRemoteBorderRadius.toFloat()
                    )
                },
            participant.observeAudio().subscribe { audioEnabled ->
                participantViewStatus.audioEnabled.value = audioEnabled
            },
            participant.observeDialInState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dialIn ->
                    participantViewStatus.isDialIn.value = dialIn
                },
            participant.observeVideo().subscribe { videoEnabled ->
                CoroutineScope(Dispatchers.Main).launch {
                    // This runs on Main because this subscription does not switch threads. When
                    // video turns off, the container is hidden before the avatar flag flips. When
                    // video turns on, the avatar flag flips first and the container reappears 300
                    // ms later.
                    if (!videoEnabled) {
                        videoContainer.visibility = View.GONE
                        participantViewStatus.showAvatar.value = !videoEnabled
                    } else {
                        participantViewStatus.showAvatar.value = !videoEnabled
                        delay(300)
                        videoContainer.visibility = View.VISIBLE
                    }
                }
            },
            participant.audioLevelObservable.take(1).subscribe { audioLevelObservable ->
                compositeDisposable.add(audioLevelIndicatorWidget.setAudioLevelSource(audioLevelObservable!!))
            },
        )
        @Suppress("UnnecessaryVariable")
        val participantName1 = participant.info.displayName
        NativeReporter.a(24319)
        NativeReporter.a(24320)
    }

    fun dispose() {
        // clear() disposes the current subscriptions but leaves the composite reusable, so later
        // setCanPinObservable calls still register.
        compositeDisposable.clear()
    }

    /**
     * Reads and writes the same isBig state that the pin button toggles, but setting it here emits
     * nothing on pinObserver.
     */
    var pinned: Boolean
        get() = participantViewStatus.isBig.value
        set(value) {
            participantViewStatus.isBig.value = value
        }

    fun setCanPinObservable(canPinObservable: Observable<Boolean>) {
        // canPin is read only in updateUi, so a change shows up after the next updateUi call with
        // a new size.
        compositeDisposable.add(canPinObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                canPin = it
            }
        )
    }

    fun setIsPinnedMode(isPinnedMode: Boolean) {
        this.pinnedMode = isPinnedMode
    }

    /**
     * An existing VideoViewOutlineProvider is resized in place; otherwise a new one is installed
     * and clipping enabled. Either way, invalidateOutline makes the view recompute its clip.
     */
    fun updateOrAssignOutlineProvider(width: Int, height: Int, cornerRadius: Float) {
        val currentProvider = outlineProvider
        if (currentProvider is VideoViewOutlineProvider) {
            currentProvider.updateDimensions(
                width,
                height,
                cornerRadius
            )
        } else {
            outlineProvider = VideoViewOutlineProvider(width, height, cornerRadius)
            clipToOutline = true
        }
        invalidateOutline()
    }

    /**
     * Updates visual layout
     * @param width width in pixels
     * @param height height in pixels
     */
    fun updateUi(width: Int, height: Int, isHidden: Boolean) {
        clipToOutline = true
        updateOrAssignOutlineProvider(width, height, callUiProperties.videoRemoteBorderRadius.toFloat())

        val widthDp = ScreenUtils.pxToDip(width, context).toInt()
        val heightDp = ScreenUtils.pxToDip(height, context).toInt()

        // For example, if dpViewSize is already (150, 200) and the new size converts to the same
        // pair, the method returns here and leaves pinVisibleState unchanged even if isHidden
        // changed.
        if (participantViewStatus.dpViewSize.value.first == widthDp && participantViewStatus.dpViewSize.value.second == heightDp) {
            return
        }

        participantViewStatus.dpViewSize.value = Pair(widthDp, heightDp)
        // The pin button shows only when pinning is allowed and the tile is not hidden.
        participantViewStatus.pinVisibleState.value = canPin && !isHidden
    }
}
