/*
 * Lays out a call's video tiles: the local publisher preview sits in a FrameLayout and remote
 * ParticipantViews sit in a RelativeLayout, both inflated from one layout resource. Adding or
 * removing participants, pin clicks and container resizes each push a signal onto
 * boundsObservable, and a debounced subscription turns that into updateBounds, which asks
 * VideoElementLayoutingUtil for tile bounds and animates each tile into place. The videoElements
 * map is the shared state, and its big flag marks the pinned tile. canPinObservable and
 * speakingViewSubject broadcast state derived from that map, and the publisher status badge is
 * Compose content driven by PublisherStatusIndicatorState. Most view changes go through post so
 * they run on the main thread after the current pass.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.view.children
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.call.model.Bounds
import com.ralderel.sdk.core.internal.call.model.CallPublisher
import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.core.internal.call.model.Size
import com.ralderel.sdk.core.internal.call.model.VideoLayoutElement
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil
import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Pair
import kotlin.math.sqrt
import strings.E
import java.util.ArrayList
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Starts GONE and becomes visible once any participant or publisher video stream reports active,
 * or once a publisher is added.
 */
internal open class MultiParticipantViewLayout(
    context: Context,
    var callUiProperties: CallUiProperties,
) : RelativeLayout(context) {
    /**
     * Keys are the tile views and values hold each tile's size and big flag. setDefaultMode pairs
     * keys and values by index, which works because an unmodified HashMap iterates its key and
     * value views in the same order.
     */
    private val videoElements = HashMap<ParticipantView, VideoLayoutElement>()
    /**
     * Carries no data; each emission is only a request to recompute tile bounds.
     */
    private val boundsObservable = PublishSubject.create<Optional<Void>>()
    /**
     * Holds the long-lived subscriptions; clear() disposes all of them at once.
     */
    private val resources = CompositeDisposable()
    /**
     * The fade animator started by setDefaultMode, kept so the next relayout can cancel it.
     */
    var valueAnimator: ValueAnimator? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Replaced whenever the set of streams changes; the previous one is removed from resources
     * first, which disposes it.
     */
    private var anyVideoStreamObservable: Disposable = Disposable.empty()
    private var publisher: CallPublisher? = null
    private lateinit var publisherContainer: FrameLayout
    private lateinit var subscriberContainer: RelativeLayout
    private var options: VideoContainerLayoutOptions? = null

    /**
     * Starts false and is set true whenever more than one tile exists; each ParticipantView
     * receives a read-only view of it.
     */
    private val canPinObservable = BehaviorSubject.createDefault(false)
    private var pinnedStateDisposable: Disposable = Disposable.empty()

    private var layoutChangeListener: OnLayoutChangeListener? = null
    /**
     * Replays the latest speaking tile to new subscribers; the first tile added becomes the
     * speaker if none is set yet.
     */
    private val speakingViewSubject = BehaviorSubject.create<ParticipantView>()
    val speakingView: Observable<ParticipantView> = speakingViewSubject.hide()
    val speakingViewValue: ParticipantView?
        get() = speakingViewSubject.value

    private lateinit var publisherStatusContainer: ComposeView
    /**
     * Plain state holder whose fields the Compose content below reads, so writing them recomposes
     * the badge.
     */
    private var publisherStatusState = PublisherStatusIndicatorState()

    /**
     * Remembers the state objects themselves, so every recomposition reads the same holders that
     * setStatusIndicatorVisible and addPublisherVideoElement write. Draws nothing while the
     * visible flag is false.
     */
    @Composable
    fun setPublisherStatusIndicator(properties: CallUiProperties) {
        val isDialIn by remember { publisherStatusState.isPublisherDialIn }
        val isMuted by remember { publisherStatusState.isPublisherMuted }
        val isVisible by remember { publisherStatusState.isPublisherStatusVisible }
        val audioLevelIndicatorView by  remember { publisherStatusState.audioLevelIndicatorView }

        // Offsets the badge by the border radius divided by √2. For example, a radius of 20 px
        // gives about 14.14 px, which is then converted to dp by the current density.
        val corner = with(LocalDensity.current) { (properties.videoLocalBorderRadius.toFloat() / sqrt(2.0).toFloat()).toDp() }

        if(isVisible) {
            Box(modifier = Modifier.width(publisherContainer.width.dp).height(publisherContainer.height.dp).padding(2.dp), contentAlignment = Alignment.Center) {

                PublisherStatusIndicator(
                    modifier = Modifier.size(30.dp).zIndex(2f).align(Alignment.BottomEnd).offset(corner,0.dp),
                    isDialIn = isDialIn,
                    isMuted = isMuted,
                    audioLevelWidget = audioLevelIndicatorView ?: View(context),
                    callUiProperties = properties
                )

            }
        }
    }

    /**
     * Inflates the shared layout into this view, keeps the screen on while attached, and stays
     * hidden until a stream is active.
     */
    init {
        View.inflate(context, R.layout.multi_video_layout, this)
        keepScreenOn = true
        visibility = GONE

        publisherContainer = findViewById(R.id.publisher_container)
        subscriberContainer = findViewById(R.id.sub_container)
        subscriberContainer.setVisibility(View.GONE)
        addLayoutChangeListener(subscriberContainer)
        publisherStatusContainer = findViewById<ComposeView>(R.id.publisher_status)

        // The 300 ms debounce merges bursts of relayout requests (added views, container resizes,
        // pin changes) into a single updateBounds. No relayout happens while any view is in PiP.
        // debounce emits on RxJava's computation scheduler, so its output is moved to the main
        // thread before the element map is read.
        resources.addAll(boundsObservable
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !videoElements.keys.anyOnPipView() }
            .subscribe({ updateBounds() }, {
                Logger.e(TAG, it.message, it)
            }),
            ApplicationProviderUtil.getApplicationStateProvider().activeActivity
            .filter {
                it.isPresent
            }
            .map { it.get() }
            .filter { it is ComponentActivity }
            .map { it as ComponentActivity }
            .subscribe { activity ->
                setViewTreeLifecycleOwner(activity)
                setViewTreeSavedStateRegistryOwner(activity)
            })
    }

    /**
     * Recomputes whether pinning is allowed on every layout of the subscriber container. The
     * listener is stored so clear() can remove it.
     */
    private fun addLayoutChangeListener(layout: RelativeLayout) {
        layoutChangeListener = OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            canPinObservable.onNext(videoElements.size > 1)
        }
        layout.addOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Must run only after the container has a nonzero size, because the publisher view's params
     * copy the container's current width and height. The container's children are replaced: the
     * publisher view goes in first and the status ComposeView second, so the badge draws on top of
     * the video.
     */
    private fun configurePublisherContainer(publisher: CallPublisher, layout: MultiParticipantViewLayout) {
        val view = publisher.view
        if (view != null) {
            view.layoutParams = ViewGroup.LayoutParams(
                layout.publisherContainer.width,
                layout.publisherContainer.height
            )
        }

        layout.publisherContainer.apply {
            removeAllViews()
            addView(publisher.view)
            addView(layout.publisherStatusContainer)
            layout.publisherStatusContainer.setContent {
               layout.setPublisherStatusIndicator(layout.callUiProperties)
            }
        }
    }

    /**
     * Posted so the change happens on the main thread. A false value hides the whole layout but
     * leaves the subscriber container's own visibility untouched.
     */
    private fun adjustCallUiVisibility(anyStreamPresent: Boolean) {
        post {
            if (anyStreamPresent) {
                visibility = VISIBLE
                subscriberContainer.visibility = VISIBLE
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * Builds the options once per call and caches them in the field. The big-tile ratios reuse the
     * normal min and max ratios, and orientation is read at call time.
     */
    private fun createVideoContainerLayoutOptions(width: Float, height: Float) {
        val minRatio = callUiProperties.videoMinRatio.toFloat()
        val maxRatio = callUiProperties.videoMaxRatio.toFloat()
        options = VideoContainerLayoutOptions.Builder()
            .setMinRatio(minRatio)
            .setMaxRatio(maxRatio)
            .setBigMinRatio(minRatio)
            .setBigMaxRatio(maxRatio)
            .setContainerWidth(width)
            .setContainerHeight(height)
            .seVideoLayoutGap(callUiProperties.videoLayoutGap)
            .setIsPortrait(
                context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            )
            .applyLayoutOptions()
    }

    private fun VideoContainerLayoutOptions.Builder.applyLayoutOptions(): VideoContainerLayoutOptions {
        return this.build()
    }

    /**
     * pinnedData.first says whether to pin and second is the person id. Every call first resets
     * all tiles to normal mode and visible, then clears big flags, then optionally pins one tile,
     * and finally requests a relayout. An unpin therefore just restores the grid.
     */
    private fun handlePinnedClick(pinnedData: Pair<Boolean, String>) {
        fun markAllViewAsBig(map: Map<ParticipantView, VideoLayoutElement>) {
            map.entries.forEach { e -> e.value.big = false }
        }

        fun findViewByPersonId(personId: String) = videoElements.keys
            .firstOrNull { it.personId == personId }

        fun markAllViewsAsOriginalSize() {
            videoElements.keys.forEach {
                it.setIsPinnedMode(false)
                it.visibility = VISIBLE
            }
        }

        fun hidingViewsNotPinned(participantPinnedId: String) {
            videoElements.keys.filter {
                it.personId != participantPinnedId
            }.forEach {
                it.setIsPinnedMode(true)
                it.alpha = 0f
            }
        }

        markAllViewsAsOriginalSize()
        val (isPinned, personId) = pinnedData

        // Clears big on every element that currently has it, so afterwards only the newly pinned
        // element can be big.
        markAllViewAsBig(videoElements.filter { e -> e.value.big })

        // The pinned view becomes the speaker and its element is marked big, while the other tiles
        // enter pinned mode at alpha 0. An unknown id only logs a warning, but the relayout below
        // still runs.
        if (isPinned) {
            findViewByPersonId(personId)?.apply {
                val element = videoElements[this]
                speakingViewSubject.onNext(this)
                element?.big = true
                hidingViewsNotPinned(personId)
            } ?: Logger.w(TAG, E.a(66964))
        }

        boundsObservable.onNext(Optional.empty())
    }

    /**
     * combineLatest emits only after every source has emitted once, and then yields true if any
     * stream is active. For example, two silent participants plus an active publisher yield true,
     * which shows the layout. distinctUntilChanged limits visibility changes to real transitions.
     * With no sources, combineLatest completes without emitting.
     */
    private fun observeGlobalVideoStatus() {

        resources.remove(anyVideoStreamObservable)
        anyVideoStreamObservable = Observable.combineLatest(
            videoElements.keys.map { it.participant.observeVideo() }.toMutableList().apply {
                publisher?.let { add(it.video) }
            }) { values -> values.any { isActive -> isActive as Boolean } }
            .distinctUntilChanged()
            .subscribe {
                adjustCallUiVisibility(it)
            }
        resources.add(anyVideoStreamObservable)
    }

    /**
     * Builds options lazily from the current size, computes bounds in element order, writes the
     * sizes into the elements, and queues one post per tile to build its move animator. Those
     * posts are queued before the final post, and the main-thread queue runs in FIFO order, so the
     * animators list is full before the AnimatorSet plays it.
     */
    private fun setDefaultMode() {
        if (this.options == null) {
            createVideoContainerLayoutOptions(width.toFloat(), height.toFloat())
        }

        val elements: Array<VideoLayoutElement> = videoElements.values.toTypedArray()

        val animators = ArrayList<Animator>()

        options?.let {
            VideoElementLayoutingUtil.calculateBounds(it, elements)
                .forEachIndexed { index, videoElementBounds ->
                    updateVideoElement(
                        videoElements.values.elementAt(index),
                        videoElementBounds.width,
                        videoElementBounds.height
                    )

                    post {
                        videoElements.keys?.let {
                            val animation = adjustBoundsForDefaultMode(
                                it.elementAt(index),
                                videoElementBounds
                            )
                            animators.add(animation)
                        }
                    }
                }
        }

        post {
            // Cancels any earlier fade or move so a new relayout does not compete with older
            // animations.
            valueAnimator?.cancel()
            animatorSet?.cancel()

            videoElements.keys.forEach {
                it.setAlpha(0f)
            }

            /* we have no video element with alpha 1
               so at first draw videoLayout and only then alpha it */
            valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                // The whole layout first fades in over 100 ms. When that ends, all tile moves play
                // together for 300 ms, and their end restores every tile to alpha 1.
                fadeIn(this@MultiParticipantViewLayout, this, duration = 100) {
                    animatorSet?.cancel()
                    animatorSet = AnimatorSet().apply {
                        interpolator = LinearInterpolator()
                        duration = 300
                        playTogether(animators)
                        start()

                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(animation: Animator) {
                                videoElements.keys.forEach { it.setAlpha(1f) }
                            }

                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}

                        })
                    }
                }
            }

            videoElements.keys.forEach {
                /* video elements have a fixed delay before they appear on the screen */
                it.postDelayed({ it.setAlpha(1f) }, 350L)
            }
        }
    }

    /**
     * Resizes the tile's UI to the bounds, truncated to whole pixels (320.7 becomes 320). It
     * returns the tile's move animator without starting it; setDefaultMode starts it as part of
     * the set.
     */
    private fun adjustBoundsForDefaultMode(
        view: ParticipantView,
        videoElementBounds: Bounds
    ): Animator {
        view.updateUi(
            videoElementBounds.width.toInt(),
            videoElementBounds.height.toInt(),
            false
        )
        return view.fadeInToBounds(
            videoElementBounds.x,
            videoElementBounds.y,
            videoElementBounds.width,
            videoElementBounds.height
        )
    }

    /**
     * Rebuilt on every add so it merges the pin streams of all current tiles. The old subscription
     * is removed and disposed first, so each pin click is handled exactly once.
     */
    private fun setPinnedStateObserver() {
        resources.remove(pinnedStateDisposable)
        pinnedStateDisposable = Observable.merge(
            videoElements.entries.map { it.key.pinObserver }
        ).subscribe({
            handlePinnedClick(it)
        }, {
            Logger.e(TAG, it.message, it.cause)
        })
        resources.add(pinnedStateDisposable)
    }

    /**
     * Does nothing when there are no tiles. Otherwise it lays them out and then republishes
     * whether pinning is possible.
     */
    private fun updateBounds() {
        if (videoElements.isEmpty()) {
            return
        }

        setDefaultMode()
        canPinObservable.onNext(videoElements.size > 1)
    }

    /**
     * A positive x or a positive width moves and resizes the container, rounds it with the local
     * border radius, resizes its children and fades it in. Any other input fades the container out
     * over 300 ms and then sizes the children to the given values. For example, x=0 with width=0
     * takes the fade-out branch, while x=0 with width=120 shows the container.
     */
    private fun updatePublisherBoundsLambda(
        x: Float,
        y: Float,
        pubContainerWidth: Float,
        pubContainerHeight: Float
    ) {
        if (x > 0 || pubContainerWidth > 0) {
            // Copies the existing params so only the margins and size change.
            val params = LayoutParams(publisherContainer.layoutParams)
            params.setMargins(x.toInt(), y.toInt(), 0, 0)
            params.width = pubContainerWidth.toInt()
            params.height = pubContainerHeight.toInt()
            publisherContainer.outlineProvider = VideoViewOutlineProvider(
                params.width,
                params.height,
                callUiProperties.videoLocalBorderRadius.toFloat()
            )
            publisherContainer.layoutParams = params

            // Children take the container's new size
            publisherContainer.children.forEach {
                val paramsCloned = FrameLayout.LayoutParams(publisherContainer.layoutParams).apply {
                    width = params.width
                    height = params.height
                }
                it.layoutParams = paramsCloned
            }

            fadeIn(publisherContainer)
        } else {
            UiUtil.fadeOut(publisherContainer, 300) {
                publisherContainer.children.forEach {
                    val paramsCloned = FrameLayout.LayoutParams(publisherContainer.layoutParams).apply {
                        width = pubContainerWidth.toInt()
                        height = pubContainerHeight.toInt()
                    }
                    it.layoutParams = paramsCloned
                }
            }
        }
    }

    /**
     * Writes the computed size into the shared element, so its stored size matches the bounds just
     * calculated.
     */
    private fun updateVideoElement(element: VideoLayoutElement, width: Float, height: Float) {
        element.size.width = width.toFloat()
        element.size.height = height.toFloat()
    }

    /**
     * Stores the publisher so observeGlobalVideoStatus includes its video stream. Configuring the
     * container waits for a nonzero container size. If the size is zero after two posts, a
     * global-layout listener and a layout-change listener both watch for it, and whichever sees a
     * size first configures the container and removes both.
     */
    fun addPublisherVideoElement(publisher: CallPublisher) {
        this.publisher = publisher

        // Shared by both listeners so the container is configured at most once, even if both fire
        // in the same pass.
        var published = false
        post {
            publisherContainer.post {
                if (publisherContainer.width != 0 && publisherContainer.height != 0) {
                    configurePublisherContainer(publisher, this@MultiParticipantViewLayout)
                    published = true
                } else {
                    lateinit var globalListener: ViewTreeObserver.OnGlobalLayoutListener
                    lateinit var layoutListener: OnLayoutChangeListener

                    globalListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (!published && publisherContainer.width != 0 && publisherContainer.height != 0) {
                                configurePublisherContainer(publisher, this@MultiParticipantViewLayout)
                                published = true
                                publisherContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                publisherContainer.removeOnLayoutChangeListener(layoutListener)
                            }
                        }
                    }
                    layoutListener = object : OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            if (!published && v.width != 0 && v.height != 0) {
                                configurePublisherContainer(publisher, this@MultiParticipantViewLayout)
                                published = true
                                publisherContainer.removeOnLayoutChangeListener(this)
                                publisherContainer.viewTreeObserver.removeOnGlobalLayoutListener(globalListener)
                            }
                        }
                    }

                    publisherContainer.viewTreeObserver.addOnGlobalLayoutListener(globalListener)
                    publisherContainer.addOnLayoutChangeListener(layoutListener)
                }
            }
            (publisherStatusState
                .audioLevelIndicatorView
                .value as AudioLevelIndicatorWidget?)?.setAudioBarColor(callUiProperties.audioBarColor)
            visibility = VISIBLE
        }

        // Created synchronously, before the posted block runs, so the bar colour set inside that
        // block reaches this widget.
        val audioIndicator = AudioLevelIndicatorWidget(context);
        publisherStatusState.audioLevelIndicatorView.value = audioIndicator

        // The audio-level feed and the publisher-video visibility toggle are both tied to
        // resources, so clear() stops them.
        resources.addAll(
            audioIndicator.setAudioLevelSource(
                publisher.audioLevel
            ),
            publisher.video.observeOn(AndroidSchedulers.mainThread()).subscribe { isVideo ->
                publisherContainer.visibility = if (isVideo) VISIBLE else GONE
            }
        )

        observeGlobalVideoStatus()
    }

    /**
     * Only the first view for a given personId gets a map entry, sized to the layout's current
     * size and not big. The view is still attached either way.
     */
    fun addVideoElement(view: ParticipantView) {
        view.setCanPinObservable(canPinObservable.hide())

        if (videoElements.keys.stream().noneMatch { it.personId == view.personId }) {
            videoElements[view] = VideoLayoutElement(
                Size(width.toFloat(), height.toFloat()),
                false,
                view.personId
            )
        }

        if (view.parent != null && view.parent is RoundRelativeLayout) {
            (view.parent as ViewGroup).removeView(view)
        }

        // Attaching happens on a post and is followed by the relayout request, so bounds are
        // computed with the view already in the container.
        subscriberContainer.post {
            UiUtil.detachItself(view)
            subscriberContainer.addView(view)
            boundsObservable.onNext(Optional.empty())
        }

        // Both observers are rebuilt so the new view's video and pin streams are included.
        observeGlobalVideoStatus()
        setPinnedStateObserver()
        if (!speakingViewSubject.hasValue()) {
            speakingViewSubject.onNext(view)
        }
    }

    /**
     * Listener removal, view disposal and subscription disposal happen immediately. View removal
     * and detaching this layout are posted. CompositeDisposable.clear leaves the composite
     * reusable.
     */
    fun clear() {
        subscriberContainer.removeOnLayoutChangeListener(layoutChangeListener)
        videoElements.keys.forEach { it.dispose() }
        resources.clear()

        post {
            removeAllViews()
            videoElements.clear()
            subscriberContainer.removeAllViews()
            publisherContainer.removeAllViews()
            UiUtil.detachItself(this)
        }
    }

    /**
     * Clears pinned mode and big flags but, unlike handlePinnedClick, does not restore alpha or
     * visibility and does not request a relayout.
     */
    fun clearPinnedMode() {
        videoElements.forEach { (view, element) ->
            view.setIsPinnedMode(false)
            if (element.big) {
                element.big = false
                view.pinned = false
            }
        }
    }

    /**
     * Animates alpha from 0 to 1. When it ends, it calls the optional callback with the view's
     * current params and then makes the view VISIBLE. Callers can pass their own animator to keep
     * a handle for cancelling it.
     */
    fun fadeIn(
        view: View,
        animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f),
        duration: Long = 300L,
        onAnimationEnd: ((ViewGroup.LayoutParams) -> Unit)? = null
    ) {
        animator.addUpdateListener {
            view.alpha = it.animatedValue as Float
        }

        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd?.invoke(view.layoutParams)
                view.visibility = VISIBLE
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = duration
        animator.start()
    }

    /**
     * Acts only when the view currently sits in a RoundRelativeLayout. Otherwise nothing changes.
     */
    fun reattachParticipantView(view: ParticipantView) {
        if (view.parent != null && view.parent is RoundRelativeLayout) {
            (view.parent as ViewGroup).removeView(view)
            subscriberContainer.addView(view)
        }
    }

    /**
     * Picture-in-picture state is read before removal. The view is disposed and dropped from the
     * map, and the rest is posted. If no view matches, or the map removal fails, only a warning is
     * logged.
     */
    fun removeParticipantByPersonId(it: String) {
        val onPipMode = videoElements.keys.anyOnPipView()
        videoElements.keys.firstOrNull { view -> view.personId == it }?.apply {
            this.dispose()
            if (videoElements.keys.remove(this)) {
                val isPinned = this.pinned
                this@MultiParticipantViewLayout.post {
                    // Unpinning through handlePinnedClick restores the hidden tiles and requests a
                    // relayout.
                    if (pinned) {
                        handlePinnedClick(Pair(false, this.personId))
                    }

                    if (!videoElements.isEmpty()) {
                        // якщо дропаємо speaking view то ставимо рандом
                        if (onPipMode && speakingViewSubject.value == this) {
                            val participantToSet = videoElements.keys.random()
                            speakingViewSubject.onNext(participantToSet)
                        } else if (!onPipMode) {
                            this@MultiParticipantViewLayout.postDelayed({ boundsObservable.onNext(Optional.empty()) }, if (isPinned) 300L else 0)
                        } else {
                            canPinObservable.onNext(false)
                        }
                    }
                    UiUtil.detachItself(this)
                }
                return
            }
        }
        Logger.w(TAG, E.a(44958))
    }

    /**
     * Posted so both containers and the badge change together on the main thread.
     */
    fun setContainersVisible(value: Boolean) {
        post {
            subscriberContainer.visibility = if (value) VISIBLE else GONE
            publisherContainer.visibility = if (value) VISIBLE else GONE
            setStatusIndicatorVisible(value)
        }
    }

    /**
     * Does nothing for an unknown id. Otherwise the previous speaker is detached from wherever it
     * sits and re-added to the subscriber container before the new speaker is emitted.
     */
    fun setSpeaking(participantId: String) {
        videoElements.keys.firstOrNull { element -> element.personId == participantId }?.let {
            val persistedSpeaker = speakingViewSubject.value
            persistedSpeaker?.let { speaker -> UiUtil.detachItself(speaker) }
            persistedSpeaker?.let { subscriberContainer.addView(it) }
            speakingViewSubject.onNext(it)
        }
    }

    /**
     * Writing this state recomposes the badge, which draws only while the value is true.
     */
    fun setStatusIndicatorVisible(value: Boolean) {
        publisherStatusState.isPublisherStatusVisible.value = value
    }

    /**
     * Posted so the container change runs on the main thread after pending layout work.
     */
    fun updatePublisherBounds(
        xPosition: Float,
        yPosition: Float,
        pubContainerWidth: Float,
        pubContainerHeight: Float
    ) {
        post {
            updatePublisherBoundsLambda(xPosition, yPosition, pubContainerWidth, pubContainerHeight)
        }
    }


    /**
     * Either side below 10 px makes the whole layout fully transparent and returns without
     * requesting a relayout.
     */
    fun updateSubContainerBounds(x: Float, y: Float, width: Float, height: Float) {
        if (width < 10 || height < 10) {
            setAlpha(0f)
            return
        }

        if (width != options?.containerWidth) {
            // refresh layout options for bound changes
            createVideoContainerLayoutOptions(height, width)
        }

        // The existing params object is reused and mutated when present. Otherwise new params are
        // created at the target size. Positions are truncated, so x=16.8 gives a left margin of
        // 16.
        val videoContainerParams = if (subscriberContainer.layoutParams == null) {
            LayoutParams(width.toInt(), height.toInt())
        } else {
            subscriberContainer.layoutParams as LayoutParams
        }

        videoContainerParams.apply {
            this.leftMargin = x.toInt()
            this.topMargin = y.toInt()
            this.width = width.toInt()
            this.height = height.toInt()
        }

        // Assigning the params on a post triggers the container's relayout on the main thread.
        post {
            subscriberContainer.layoutParams = videoContainerParams
        }
        // update options for container changes
        createVideoContainerLayoutOptions(videoContainerParams.width.toFloat(), videoContainerParams.height.toFloat())
        // Requests a debounced tile relayout using the options just rebuilt from the new container
        // size.
        boundsObservable.onNext(Optional.empty())
    }
}
