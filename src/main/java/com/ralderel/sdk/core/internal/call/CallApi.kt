/*
 * Runs the call module that connects the web view's JavaScript call API to a native call session.
 * Setting up the web view registers a JavaScript bridge, builds a CallSession from the bridge's
 * actions and from the core provider's shared streams, and subscribes to both sources. Bridge and
 * session events are merged and either sent back to JavaScript by call id or emitted as API
 * events. Participant lists and device configuration flow into the session through a shared
 * subject and a shared CallUiProperties instance. All subscriptions live in one
 * CompositeDisposable that is released on destroy.
 */
package com.ralderel.sdk.core.internal.call

import android.content.Context
import com.ralderel.sdk.core.internal.ICoreProvider
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.bridge.JsMobileBridge
import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.core.internal.call.model.ParticipantState
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import com.ralderel.sdk.core.internal.call.session.CallSession
import com.ralderel.sdk.core.internal.call.ui.CallUiApi
import com.ralderel.sdk.core.internal.model.DeviceConfigurationStub
import com.ralderel.sdk.core.internal.module.AbstractBaseModule
import com.ralderel.sdk.core.internal.module.IConfigurableModule
import com.ralderel.sdk.core.internal.notification.ENotificationCallState
import com.ralderel.sdk.core.internal.notification.ENotificationType
import com.ralderel.sdk.core.internal.notification.IncomingCallNotification
import com.ralderel.sdk.core.internal.notification.call.CallAction
import com.ralderel.sdk.core.internal.notification.call.showCallNotification
import com.ralderel.sdk.core.internal.notification.custom.CustomNotificationHelper
import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.JsonUtils
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.webview.RalderelWebView
import com.ralderel.sdk.core.internal.webview.WebViewController
import com.ralderel.sdk.core.internal.webview.WebViewUIState
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentsException
import com.ralderel.sdk.core.ui.IndicatorButtonClickInterceptor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.json.JSONArray
import org.json.JSONObject
import strings.E

/**
 * Construction needs a non-null controller, because the superclass call forces it with !! and
 * throws NullPointerException on null.
 */
internal class CallApi(
    coreProvider: ICoreProvider,
    controller: WebViewController?,
    var callProviderList: List<CallProvider> = emptyList(),
    private val applicationContext: Context,
) : AbstractBaseModule(controller!!), IConfigurableModule {
    private val LOG_TAG = CallApi::class.java.simpleName
    private val DEFAULT_TEXT_MEDIA_PERMISSION_DENIED = E.a(17137)
    private val resources = CompositeDisposable()
    /**
     * Stays null until doRegisterFunctionHandlers runs configureWebview, so every
     * session-dependent member below guards against null.
     */
    private var callSession: CallSession? = null
    /**
     * Starts with an empty list, so a session subscribing before any participant event still gets
     * an initial value at once.
     */
    private val activeCallPersonIds = BehaviorSubject.createDefault<List<ParticipantState>>(listOf())
    /**
     * The session receives this same instance. Changes made here before the session exists are
     * therefore already in place when it is built.
     */
    private val callUiProperties = CallUiProperties()
    private var textMediaPermissionDenied: String = DEFAULT_TEXT_MEDIA_PERMISSION_DENIED

    init {
        // Stores the constructor argument in the field inherited from the base module, which the
        // rest of the class reads as coreProvider.
        this.coreProvider = coreProvider
    }

    override fun <T : Any?> handleEvent(
        eventName: String,
        eventData: T?,
    ) {
        // Only one event name is handled; any other name is ignored without error.
        when (eventName) {
            E.a(17154) -> {
                // A null payload is accepted, but any other non-array payload fails with an
                // invalid-arguments exception.
                if (eventData != null && eventData !is JSONArray) {
                    throw WebViewApiInvalidArgumentsException(
                        E.a(17155),
                        eventName,
                        eventData,
                    )
                }

                // Null turns into an empty array, which publishes an empty participant list and so
                // clears the previous one.
                otherActiveCallParticipantsChanged(eventData as? JSONArray ?: JSONArray())
            }
        }
    }

    private fun configureWebview(view: RalderelWebView) {
        // Every provider is configured before the session that uses it is built.
        callProviderList.forEach { it.configureProvider(applicationContext) }

        val bridge =
            JsMobileBridge(applicationContext, textMediaPermissionDenied) {
                showCallNotification(it)
                // The JavaScript call is acknowledged with an empty response even if showing the
                // notification failed, because showCallNotification catches its own exceptions.
                sendResponseToJavascript(it.jsCallId)
            }
        // Exposes the bridge to page scripts under this module's name.
        view.addJavascriptInterface(bridge, this.moduleName)
        this.callSession =
            CallSession(
                applicationContext = applicationContext,
                contentView = view,
                callUiProperties = callUiProperties,
                callProviderList = callProviderList,
                callSessionAction = bridge.callSessionActionObservable,
                personInfoList = coreProvider.conversationApiModule.personInfoList,
                activeCallPersonIds = activeCallPersonIds,
                isCallUiOpen = coreProvider.uiApiModule.isCallUiOpen,
                conversationUnreadMessagesCountChanged = coreProvider.conversationUnreadMessagesCountChanged,
            )

        resources.addAll(
            // handle call session event
            callSession!!.onDeclineCallRequest.subscribe {
            // Declines the call for the currently open conversation, then moves to the overview.
            // If no conversation is open, or co-browsing is active, the decline is the only
            // action.
            coreProvider.coreApiModule.declineCall(coreProvider.conversationApiModule.openConversationId)
                // open the conversation overview unless mobile co-browsing is active
                coreProvider.conversationController.openConversationValue?.takeIf {
                    !it.isMobileCoBrowsingActiveValue
                }?.let {
                    coreProvider.conversationApiModule.openConversationOverview(
                        { coreProvider.conversationController.clearOpenConversation() },
                        { errorType, message ->
                            Logger.e(E.a(16907), E.a(16908), E.a(16905), errorType, E.a(16906), message)
                        },
                    )
                }
            },
            // handle api event
            Observable
                .merge(
                    bridge.observe,
                    callSession!!.observeEvents(),
                ).subscribe {
                    when (it) {
                        is BridgeEvent.EmitEvent.RemoteStreamEvent -> {
                            emitApiEvent(it.name, it.stream.toJson())
                        }

                        is BridgeEvent.EmitEvent.SessionEvent -> {
                            emitApiEvent(it.name)
                        }

                        is BridgeEvent.EmitEvent.PublisherEvent -> {
                            when (it) {
                                is BridgeEvent.EmitEvent.PublisherEvent.AudioPublishedChanged -> {
                                    emitApiEvent(it.name, it.data)
                                }

                                is BridgeEvent.EmitEvent.PublisherEvent.VideoPublishedChanged -> {
                                    emitApiEvent(it.name, it.data)
                                }

                                is BridgeEvent.EmitEvent.PublisherEvent.AudioOutputChangedEvent -> {
                                    // Sends only the name of the output value instead of the whole
                                    // object.
                                    emitApiEvent(it.name, it.data.name)
                                }
                            }
                        }

                        is BridgeEvent.ResponseEvent -> {
                            when (it) {
                                is BridgeEvent.ResponseEvent.EmptyResponse -> sendResponseToJavascript(it.id)
                                is BridgeEvent.ResponseEvent.ExceptionResponse -> sendExceptionAsResponseToJavascript(it.id, it.exception)
                                is BridgeEvent.ResponseEvent.JsonArrayResponse -> sendResponseToJavascript(it.id, it.data)
                                is BridgeEvent.ResponseEvent.JsonObjectResponse -> sendResponseToJavascript(it.id, it.data)
                                is BridgeEvent.ResponseEvent.StringResponse -> sendResponseToJavascript(it.id, it.data)
                            }
                        }

                        is BridgeEvent.UiEvent -> {
                            emitApiEvent(it.name)
                        }
                    }
                },
            webViewController
                .onWebViewUiStateChanged
                .filter { it is WebViewUIState.Visible.OnModalPresentationMode }
                .subscribe {
                    coreProvider.uiApiModule.setModalMode(true)
                },
        )
    }

    private fun otherActiveCallParticipantsChanged(participants: JSONArray) {
        // Rebuilds the whole list on each event. The subject therefore always holds a full
        // replacement and never a delta.
        val projectedParticipants: MutableList<ParticipantState> = mutableListOf()

        // Each array element must be an object containing both keys. A missing key or a wrong type
        // throws a JSONException out of this method.
        repeat(participants.length()) { index ->
            participants.getJSONObject(index).run {
                val personGUID = getString(E.a(17143))
                val isTyping = getBoolean(E.a(17144))
                projectedParticipants.add(
                    ParticipantState(
                        id = personGUID,
                        dialIn = isTyping,
                    ),
                )
            }
        }

        // Pushes the new list to the session and to any other subscriber of the subject.
        activeCallPersonIds.onNext(projectedParticipants)
    }

    private fun showCallNotification(showCallNotificationJson: JsMobileBridge.ShowInboundCallUi) {
        try {
            // No notification is shown while the current call action is an answer.
            if (ApiObservable.callActionValue() is CallAction.CallActionAnswer) return

            val notificationEvent =
                IncomingCallNotification.fromMobileDeviceNotificationEventStub(
                    showCallNotificationJson.callId,
                    CustomNotificationHelper.buildThreadId(
                        ENotificationType.INCOMING_CALL,
                        showCallNotificationJson.conversationId,
                    ),
                    showCallNotificationJson.conversationId,
                    coreProvider.notificationApi.incomingCallsNotificationChannelId,
                    showCallNotificationJson.callType,
                    ENotificationCallState.CALLING.toString(),
                    showCallNotificationJson.callerName,
                    showCallNotificationJson.initials,
                    showCallNotificationJson.avatarBackgroundColor,
                    showCallNotificationJson.avatarUrl.takeIf { it.isNullOrEmpty().not() },
                    showCallNotificationJson.title,
                    showCallNotificationJson.body,
                )!!

            showCallNotification(notificationEvent, coreProvider.context)
        } catch (e: Exception) {
            Logger.e(LOG_TAG, E.a(17146), e)
        }
    }

    override fun getModuleName() = E.a(17152)

    override fun doRegisterFunctionHandlers(view: RalderelWebView) {
        configureWebview(view)
    }

    override fun getCapabilities(): Array<String> {
        // The first capability is always present. With the default flag and a LiveKit provider in
        // the list, the result has three entries.
        val capabilities = mutableListOf(E.a(17149))
        if (isNativeInboundCallUiEnabled) {
            capabilities.add(E.a(17150))
        }
        if (callProviderList.any { it is CallProvider.LiveKit }) {
            capabilities.add(E.a(17151))
        }
        return capabilities.toTypedArray()
    }

    override fun buildConfiguration(builder: DeviceConfigurationStub.Builder): DeviceConfigurationStub.Builder {
        return builder
    }

    /**
     * Reads false until a session exists.
     */
    val isCallActiveValue
        get() = callSession?.isCallActiveValue ?: false

    /**
     * A caller reading this before the session exists gets a one-shot false stream that never
     * updates. Callers should read it again after setup.
     */
    val isCallActive: Observable<Boolean>
        get() = callSession?.isCallActive ?: Observable.just(false)

    override fun onConfigurationChange(stub: DeviceConfigurationStub) {
        callUiProperties.apply {
            // Numeric layout values are copied without checks, while each color below is applied
            // only when the stub marks it valid.
            videoMaxRatio = stub.videoMaxRatio
            videoMinRatio = stub.videoMinRatio
            videoLayoutGap = stub.videoLayoutGap
            videoLocalBorderRadius = stub.videoLocalBorderRadius
            videoRemoteBorderRadius = stub.videoRemoteBorderRadius
            stub.getColor(DeviceConfigurationStub.ColorProperty.ColorVideoAudioIndicator).let {
                if (it.isValid) audioBarColor = it.toInt()
            }
            stub.getColor(DeviceConfigurationStub.ColorProperty.ColorVideoLabelForeground).let {
                if (it.isValid) videoLabelForegroundColor = it.toInt()
            }
            stub.getColor(DeviceConfigurationStub.ColorProperty.ColorVideoLabelBackground).let {
                if (it.isValid) videoLabelBackgroundColor = it.toInt()
            }
            stub.getColor(DeviceConfigurationStub.ColorProperty.ColorVideoBackground).let {
                if (it.isValid) videoBackgroundColor = it.toInt()
            }
            // A null PiP configuration keeps the previous one.
            stub.mobilePipIndicatorConfiguration?.let {
                pipIndicatorConfiguration = it
            }
            stub.getColor(DeviceConfigurationStub.ColorProperty.ColorMobilePiPBackground).let {
                if (it.isValid) colorMobilePiPBackground = it.toInt()
            }
        }

        // Pushes the updated shared properties into a running session. Without a session, they are
        // stored only in the shared instance.
        callSession?.updateCallUiProperties(callUiProperties)
    }

    override fun onDestroy() {
        // Subscriptions are released first, so no handler runs against the session while it is
        // being destroyed.
        this.resources.dispose()
        this.callSession?.destroy()
        this.callProviderList.forEach { it.onDestroy() }
    }

    override fun onTextPropertyChange(`object`: JSONObject) {
        textMediaPermissionDenied =
            JsonUtils.optString(`object`, E.a(17160)) ?: DEFAULT_TEXT_MEDIA_PERMISSION_DENIED

        // pip
        callUiProperties.pipIndicatorConfiguration.dropZoneText = CallUiApi.CLOSE_PIP_LABEL
    }

    fun setCallIndicatorButtonClickInterceptor(callInterceptor: IndicatorButtonClickInterceptor?) {
        // Without a session, the interceptor is dropped, so this must be called after the web view
        // has been configured.
        callSession?.setCallInterceptor(callInterceptor)
    }

    companion object {
        /**
         * Process-wide flag shared by every instance. It is read when capabilities are built and
         * defaults to enabled.
         */
        @JvmStatic
        @get:JvmName("getNativeInboundCallUiEnabled")
        var isNativeInboundCallUiEnabled = true

        @JvmStatic
        val LIVEKIT_RENDERER_VIEW = E.a(17132)
    }
}
