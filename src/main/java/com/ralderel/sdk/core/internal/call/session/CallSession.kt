package com.ralderel.sdk.core.internal.call.session

import android.content.Context
import android.os.PowerManager
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent.ResponseEvent
import com.ralderel.sdk.core.internal.call.model.CallParticipant
import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.core.internal.call.model.NoCallSessionPresentException
import com.ralderel.sdk.core.internal.call.model.ParticipantState
import com.ralderel.sdk.core.internal.call.model.RemoteCallParticipant
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import com.ralderel.sdk.core.internal.call.provider.CallProvider.CallProviderData
import com.ralderel.sdk.core.internal.call.ui.CallUi
import com.ralderel.sdk.core.internal.call.ui.CallUiApi
import com.ralderel.sdk.core.internal.model.ConversationParticipantInfoStub
import com.ralderel.sdk.core.internal.utils.ObservableListSubscriber
import com.ralderel.sdk.core.internal.webview.RalderelWebView
import com.ralderel.sdk.core.model.ConversationParticipantInfo
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * One call of the web call UI: it runs the actions that the bridge receives on the chosen call
 * provider, keeps the remote participants and the native call UI, and answers every action with a
 * response event.
 */
internal class CallSession(
    private val applicationContext: Context,
    private val contentView: RalderelWebView,
    private var callUiProperties: CallUiProperties,
    callProviderList: List<CallProvider>,
    callSessionAction: Observable<CallSessionApi.CallSessionAction>,
    personInfoList: Observable<List<ConversationParticipantInfo>>,
    val activeCallPersonIds: BehaviorSubject<List<ParticipantState>>,
    private val isCallUiOpen: Observable<Boolean>,
    private val conversationUnreadMessagesCountChanged: Observable<Int>,
) {
    val LOG_TAG: String = CallSession::class.java.simpleName

    val callProviders: List<CallProvider> = callProviderList
    lateinit var callProvider: CallProvider
    var callUi: CallUi? = null

    val onSessionEvent: PublishSubject<BridgeEvent> = PublishSubject.create()
    val callActiveObservable: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val updateSubBoundsObservable: BehaviorSubject<CallUiApi.ContainerBounds.SubContainer> = BehaviorSubject.create()
    val onRemoteCallParticipantChange: BehaviorSubject<List<RemoteCallParticipant>> = BehaviorSubject.createDefault(emptyList())
    val onDeclineCallRequest: PublishSubject<Unit> = PublishSubject.create()
    val completableDisposable = CompositeDisposable()
    val callSessionCompositeDisposable = CompositeDisposable()
    var participantInfo: List<ConversationParticipantInfo> = emptyList()

    private val remoteParticipants = LinkedHashMap<String, RemoteCallParticipant>()
    private val resources = CompositeDisposable()
    private var callInterceptor: IndicatorButtonClickInterceptor? = null
    private var proximityWakeLock: PowerManager.WakeLock? = null

    /**
     * The participants that the web call UI reports become remote participants, matched with their
     * person info by id.
     */
    val observableListSubscriber = ObservableListSubscriber<ParticipantState, List<ParticipantState>>(
        { CallSessionObservableListSubscriberKey(it) },
        { _, state ->
            val info = participantInfo.firstOrNull { it.id == state.id }
                ?: ConversationParticipantInfoStub(state.id, state.id, "", null, null)
            remoteParticipants[state.id] = CallParticipant(state.id, state.dialIn, info)
            onRemoteCallParticipantChange.onNext(remoteParticipants.values.toList())
        },
        { id ->
            remoteParticipants.remove(id)
            onRemoteCallParticipantChange.onNext(remoteParticipants.values.toList())
        },
    )

    val isCallActiveValue: Boolean
        get() = callActiveObservable.value == true

    val isCallActive: Observable<Boolean>
        get() = callActiveObservable.distinctUntilChanged()

    init {
        resources.addAll(
            callSessionAction.subscribe(CallSessionActionConsumer(this), CallSessionErrorLogConsumer(this)),
            personInfoList.subscribe(CallSessionParticipantConsumer(this), CallSessionLoadErrorConsumer(this)),
            activeCallPersonIds.subscribe(CallSessionParticipantListConsumer(this), CallSessionErrorLogConsumer(this)),
            callActiveObservable.skip(1).distinctUntilChanged().subscribe(CallSessionWakeLockConsumer, CallSessionErrorLogConsumer(this)),
        )
    }

    /**
     * The responses of this session and the events of its call providers.
     */
    fun observeEvents(): Observable<BridgeEvent> =
        Observable.merge(
            callProviders.map { it.observeEvents().map(CallSessionEmitEventFunction) } + onSessionEvent,
        )

    fun configureCallUi() {
        callUi = CallUi(
            applicationContext,
            contentView,
            callUiProperties,
            onRemoteCallParticipantChange,
            updateSubBoundsObservable,
            isCallUiOpen,
        ).also { it.clickInterceptor = callInterceptor }
    }

    fun handleProviderData(data: CallProviderData) {
        when (data) {
            is CallProviderData.StreamReceived -> Unit
            is CallProviderData.StreamSubReceived -> remoteParticipants[data.personId]?.let { participant ->
                participant.streamId = data.streamId
                data.view?.let { participant.setView(it) }
                participant.setHasAudio(data.hasAudio)
                participant.setHasVideo(data.hasVideo)
            }
            is CallProviderData.StreamStateAudioChanged -> remoteParticipants[data.personId]?.setHasAudio(data.hasAudio)
            is CallProviderData.StreamStateVideoChanged -> remoteParticipants[data.personId]?.setHasVideo(data.hasVideo)
            is CallProviderData.StreamStateAudioLevelReceived ->
                remoteParticipants[data.personId]?.setAudioLevelObservable(data.audioLevelObservable)
            is CallProviderData.StreamDropped -> callUi?.removeParticipant(data.personId)
            is CallProviderData.ActiveSpeakerChanged -> callUi?.setSpeaker(data.personId)
            is CallProviderData.PublisherCreated -> {
                if (callUi == null) configureCallUi()
                callUi?.addPublisher(data.callPublisher)
            }
        }
    }

    /**
     * True, and the call answered with NoCallSessionPresentException, when no provider session
     * runs.
     */
    fun checkSessionNotPresent(callId: String): Boolean {
        val present = ::callProvider.isInitialized && callProvider.isCallSessionRunning()
        if (!present) {
            onSessionEvent.onNext(ResponseEvent.ExceptionResponse(callId, NoCallSessionPresentException()))
        }
        return !present
    }

    fun doDisconnectFromSession(callId: String) {
        if (!::callProvider.isInitialized) {
            endCall()
            onSessionEvent.onNext(ResponseEvent.EmptyResponse(callId))
            return
        }
        completableDisposable.add(
            callProvider.disconnectFromSession().subscribe({
                endCall()
                onSessionEvent.onNext(ResponseEvent.EmptyResponse(callId))
            }, CallSessionDisconnectErrorConsumer(callId, this)),
        )
    }

    fun doPublishAudio(action: CallSessionApi.CallSessionAction.PublishAudio) {
        completableDisposable.add(
            callProvider.publishAudio(action.publish && action.permission, callProvider is CallProvider.LiveKit).subscribe({
                action.callId?.let { onSessionEvent.onNext(ResponseEvent.EmptyResponse(it)) }
            }, CallSessionDisconnectErrorConsumer(action.callId, this)),
        )
    }

    fun doPublishVideo(action: CallSessionApi.CallSessionAction.PublishVideo) {
        completableDisposable.add(
            callProvider.publishVideo(action.publish && action.permission, callProvider is CallProvider.LiveKit).subscribe({
                action.callId?.let { onSessionEvent.onNext(ResponseEvent.EmptyResponse(it)) }
            }, CallSessionDisconnectErrorConsumer(action.callId, this)),
        )
    }

    /**
     * With the earpiece in use, the screen goes off while the phone is at the ear.
     */
    fun setProximitySensor(enabled: Boolean) {
        if (enabled) {
            if (proximityWakeLock == null) {
                val powerManager = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                    proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, LOG_TAG).apply { acquire() }
                }
            }
        } else {
            proximityWakeLock?.let { if (it.isHeld) it.release() }
            proximityWakeLock = null
        }
    }

    fun updateCallUiProperties(properties: CallUiProperties) {
        callUiProperties = properties
        callUi?.updateCallUiProperties(properties)
    }

    fun setCallInterceptor(interceptor: IndicatorButtonClickInterceptor?) {
        callInterceptor = interceptor
        callUi?.clickInterceptor = interceptor
    }

    fun destroy() {
        resources.dispose()
        completableDisposable.dispose()
        callSessionCompositeDisposable.dispose()
        endCall()
    }

    private fun endCall() {
        callSessionCompositeDisposable.clear()
        callActiveObservable.onNext(false)
        setProximitySensor(false)
        callUi?.clear()
        callUi = null
    }
}
