package com.ralderel.sdk.core.internal.call.ui

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import com.ralderel.sdk.core.internal.call.model.CallPublisher
import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.core.internal.call.model.RemoteCallParticipant
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.ObservableListSubscriber
import com.ralderel.sdk.core.internal.utils.ScreenUtils
import com.ralderel.sdk.core.internal.webview.RalderelWebView
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The native video of a call: the participants' views and the publisher in a layout laid over the
 * web view, placed where the web call UI asks for them.
 */
internal class CallUi(
    context: Context,
    val ralderelWebView: RalderelWebView,
    callUiProperties: CallUiProperties,
    participants: Observable<List<RemoteCallParticipant>>,
    subContainerBounds: Observable<CallUiApi.ContainerBounds.SubContainer>,
    isCallUiOpen: Observable<Boolean>,
) : CallUiApi {

    val LOG_TAG: String = CallUi::class.java.simpleName

    val screenSize: Point = ScreenUtils.getRealScreenSize(context)
    var clickInterceptor: IndicatorButtonClickInterceptor? = null
    var isJsCallUiOpen = false
        private set
    val onPipClicked: PublishSubject<Unit> = PublishSubject.create()

    private val resources = CompositeDisposable()
    private val layout = MultiParticipantViewLayout(context, callUiProperties)

    init {
        ralderelWebView.addView(
            layout,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        val participantListSubscriber = ObservableListSubscriber<RemoteCallParticipant, List<RemoteCallParticipant>>(
            { PersonIdProperty.get(it) },
            { _, participant -> layout.addVideoElement(ParticipantView(context, participant, layout.callUiProperties)) },
            { personId -> layout.removeParticipantByPersonId(personId) },
        )
        resources.addAll(
            participants.observeOn(AndroidSchedulers.mainThread())
                .subscribe(ParticipantsListConsumer(participantListSubscriber), ParticipantsErrorConsumer(this)),
            subContainerBounds.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ layout.updateSubContainerBounds(it.x, it.y, it.width, it.height) }, ParticipantsErrorConsumer(this)),
            isCallUiOpen.subscribe({ isJsCallUiOpen = it }, ParticipantsErrorConsumer(this)),
        )
    }

    fun requestCallUi() {
        ApiObservable.emitUiVisibilityRequest(true)
    }

    fun updateCallUiProperties(properties: CallUiProperties) {
        layout.callUiProperties = properties
    }

    override fun clear() {
        resources.clear()
        layout.clear()
        ralderelWebView.removeView(layout)
    }

    override fun addPublisher(publisher: CallPublisher) {
        layout.addPublisherVideoElement(publisher)
    }

    override fun updatePublisher(x: Float, y: Float, width: Float, height: Float): Completable =
        Completable.fromAction { layout.updatePublisherBounds(x, y, width, height) }

    override fun removeParticipant(participantId: String) {
        layout.removeParticipantByPersonId(participantId)
    }

    override fun setSpeaker(speakerId: String) {
        layout.setSpeaking(speakerId)
    }

    override fun showVideoStreams(showVideoStreams: Boolean) {
        layout.setContainersVisible(showVideoStreams)
    }

    companion object {
        /**
         * The call is shown in its picture-in-picture window.
         */
        private var pipModeActive = false

        @JvmStatic
        fun isPipModeActive(): Boolean = pipModeActive
    }
}
