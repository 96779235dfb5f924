/*
 * Receives calls from the call app's JavaScript through @JavascriptInterface methods and turns
 * most of them into CallSessionAction values on one PublishSubject, which consumers read through
 * callSessionActionObservable. Calls that need an answer or a refusal push ResponseEvent values
 * onto a second subject, which is exposed as observe. Media-related calls first run
 * PermissionHandler.checkPermissions and emit only inside its subscribe callback, so their action
 * appears only when that check completes. Showing incoming-call UI goes to the showInboundCallUi
 * constructor callback, and hiding it goes to IncomingCallService.stopServiceObserver; neither
 * path uses the two subjects.
 */
package com.ralderel.sdk.core.internal.call.bridge

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast

import com.google.gson.Gson
import com.ralderel.sdk.core.internal.call.session.CallSessionApi
import com.ralderel.sdk.core.internal.notification.call.IncomingCallService
import com.ralderel.sdk.core.internal.utils.ScreenUtils
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiCallRejectedException
import com.ralderel.sdk.module.callInterface.internal.PermissionHandler

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import strings.E

/**
 * Handles the messages received from the call app.
 *
 * The methods in this class are called from the JavaScript code of the call app. They are forwarded as call session
 * actions or answered through response events.
 */
internal class JsMobileBridge internal constructor(
  var applicationContext: Context,
  /**
   * The text to display in a [Toast] when the requested media permissions are not granted.
   */
  var textMediaPermissionDenied: String = E.a(3877),
  /**
   * A callback to be executed when the call app asks to show UI for an incoming call.
   */
  val showInboundCallUi: (ShowInboundCallUi) -> Unit,
) : CallApiModule.IJsToNativeFunctionApiCallModule {

  private val LOG_TAG: String = JsMobileBridge::class.java.simpleName

  /**
   * A PublishSubject keeps no history, so an action pushed before anyone subscribes to
   * callSessionActionObservable is never delivered. Subscribers must therefore attach before the
   * page starts calling into the bridge.
   */
  private var callSessionPublisher: PublishSubject<CallSessionApi.CallSessionAction> = PublishSubject.create()
  /**
   * An [Observable] that emits requested video call actions to be executed.
   */
  val callSessionActionObservable: Observable<CallSessionApi.CallSessionAction> = callSessionPublisher

  /**
   * The same no-replay rule applies here: a response emitted before observe has a subscriber is
   * lost. observe is a var, so assigning it another Observable points readers elsewhere while this
   * class keeps emitting into this subject.
   */
  private var onResponseEvent: PublishSubject<BridgeEvent.ResponseEvent> = PublishSubject.create()
  /**
   * An [Observable] that emits the events to be passed back to the call app.
   */
  var observe: Observable<BridgeEvent.ResponseEvent> = onResponseEvent

  @JavascriptInterface
  override fun initLiveKitSession(
    callId: String,
    sessionId: String,
    configJson: String
  ) {
    // Any exception thrown while parsing, such as for malformed JSON, is caught and becomes null.
    // The session is then started with a null configuration, just as the two-argument overload
    // does.
    val configuration = runCatching {
      Gson().fromJson(
        configJson,
        CallSessionApi.CallSessionAction.LiveKitRTCConfiguration::class.java
      )
    }.getOrNull()
    callSessionPublisher.onNext(CallSessionApi.CallSessionAction.InitLiveKitSession(callId, sessionId, configuration))
  }

  /**
   * Overload for callers that pass no configuration; it emits the same action with a null
   * configuration.
   */
  @JavascriptInterface
  override fun initLiveKitSession(callId: String, sessionId: String) {
    callSessionPublisher.onNext(CallSessionApi.CallSessionAction.InitLiveKitSession(callId, sessionId, null))
  }

  @JavascriptInterface
  override fun adjustPublisherContainerPosition(
    id: String,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float
  ) {
    // The call app sends the four edges in dp, and each edge is converted separately with
    // ScreenUtils.dipToPx using the application context. Consumers of the action therefore receive
    // pixel values, not the raw JavaScript numbers.
    callSessionPublisher.onNext(
      CallSessionApi.CallSessionAction.AdjustPublisherContainerPosition(
        id,
        ScreenUtils.dipToPx(left, applicationContext),
        ScreenUtils.dipToPx(top, applicationContext),
        ScreenUtils.dipToPx(right, applicationContext),
        ScreenUtils.dipToPx(bottom, applicationContext)
      )
    )
  }

  @JavascriptInterface
  override fun adjustSubscriberContainerPosition(
    id: String,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float
  ) {
    // Uses the same dp-to-pixel conversion as adjustPublisherContainerPosition; only the emitted
    // action type differs.
    callSessionPublisher.onNext(
      CallSessionApi.CallSessionAction.AdjustSubscriberContainerPosition(
        id,
        ScreenUtils.dipToPx(left, applicationContext),
        ScreenUtils.dipToPx(top, applicationContext),
        ScreenUtils.dipToPx(right, applicationContext),
        ScreenUtils.dipToPx(bottom, applicationContext)
      )
    )
  }

  @JavascriptInterface
  override fun changeAudioOutput(callId: String) {
    callSessionPublisher.onNext(CallSessionApi.CallSessionAction.ChangeAudioOutput(callId))
  }

  @JavascriptInterface
  override fun changeBackground(callId: String, isActive: Boolean) {
    callSessionPublisher.onNext(
      CallSessionApi.CallSessionAction.ChangeBackground(callId, isActive)
    )
  }

  @JavascriptInterface
  override fun connectToSession(callId: String, sessionId: String) {
    callSessionPublisher.onNext(
      CallSessionApi.CallSessionAction.ConnectToSession(callId, sessionId)
    )
  }

  @JavascriptInterface
  override fun cycleVideo(callId: String) {
    callSessionPublisher.onNext(CallSessionApi.CallSessionAction.CycleVideo(callId))
  }

  @JavascriptInterface
  override fun disconnectFromSession(callId: String) {
    callSessionPublisher.onNext(CallSessionApi.CallSessionAction.DisconnectFromSession(callId))
  }

  @JavascriptInterface
  override fun getSubscriberSnapshots(callId: String) {
    callSessionPublisher.onNext(CallSessionApi.CallSessionAction.SubscriberSnapshots(callId))
  }

  @JavascriptInterface
  override fun hideInboundCallUi(callId: String, jsCallId: String) {
    // Only jsCallId is forwarded, and callId is not used. It is the same id that showInboundCallUi
    // places in the jsCallId field, so both calls must use the JavaScript-side id.
    IncomingCallService.stopServiceObserver.onNext(jsCallId)
  }

  @JavascriptInterface
  override fun initPublisher(
    callId: String,
    publisherName: String,
    publishAudio: Boolean,
    publishVideo: Boolean,
    cameraResolution: String
  ) {
    StringBuilder().append(E.a(3897)).append(publisherName).append(E.a(3898)).append(publishAudio)
      .append(E.a(3899)).append(publishVideo).append(E.a(3900)).append(cameraResolution)
    // The publisher is initialised when at least one of audio or video is granted, so a partial
    // grant still goes ahead and the full permission state travels in the action. For example, if
    // both are requested and only audio is granted, InitPublisher is emitted; if neither is
    // granted, the request is rejected and a toast is shown.
    PermissionHandler.checkPermissions(applicationContext, publishAudio, publishVideo).subscribe { permissionState ->
      if (permissionState.audio || permissionState.video) {
        callSessionPublisher.onNext(
          CallSessionApi.CallSessionAction.InitPublisher(
            callId,
            publisherName,
            publishAudio,
            publishVideo,
            cameraResolution,
            textMediaPermissionDenied,
            permissionState
          )
        )
      } else {
        // The refusal goes back to the call app as an exception response tagged with callId, so
        // the JavaScript side can fail its pending request for this call.
        onResponseEvent.onNext(
          BridgeEvent.ResponseEvent.ExceptionResponse(
            callId,
            WebViewApiCallRejectedException(E.a(54004))
          )
        )
        // The toast shows the configurable textMediaPermissionDenied text, the same text that is
        // passed inside InitPublisher on the success path.
        Toast.makeText(applicationContext, textMediaPermissionDenied, Toast.LENGTH_LONG).show()
      }
    }
  }

  @JavascriptInterface
  override fun initSession(
    callId: String,
    sessionId: String,
    preferredVideoProfile: String,
    audioMode: String,
    videoMode: String
  ) {
    // The preferred video profile is passed through unchanged; only the two mode strings are
    // filtered before the action is built.
    callSessionPublisher.onNext(
      CallSessionApi.CallSessionAction.InitSession(
        callId,
        sessionId,
        preferredVideoProfile,
        // A mode matching the marker value (case-insensitively) is passed on as undefined.
        audioMode.takeIf { it.lowercase() != E.a(3907) },
        videoMode.takeIf { it.lowercase() != E.a(3907) }
      )
    )
  }

  @JavascriptInterface
  override fun publishAudio(callId: String, enabled: Boolean) {
    StringBuilder().append(E.a(3909)).append(enabled)

    // Only audio permission is checked, and enabled is passed as the audio flag. The action is
    // emitted whatever the result, carrying both the requested flag and the granted flag, so the
    // session decides how to handle enabled=true with audio refused.
    PermissionHandler.checkPermissions(applicationContext, enabled, false).subscribe { permissionState ->
      val audioEnabled = permissionState.audio

      callSessionPublisher.onNext(
        CallSessionApi.CallSessionAction.PublishAudio(
          callId,
          enabled,
          audioEnabled
        )
      )
    }
  }

  @JavascriptInterface
  override fun publishLocalStreamToSession(callId: String) {
    callSessionPublisher.onNext(CallSessionApi.CallSessionAction.PublishLocalStreamToSession(callId))
  }

  @JavascriptInterface
  override fun publishVideo(callId: String, enabled: Boolean) {
    StringBuilder().append(E.a(3912)).append(enabled)

    // Mirrors publishAudio for video: enabled is passed as the video flag, and the action always
    // carries both the requested value and the granted value.
    PermissionHandler.checkPermissions(applicationContext, false, enabled).subscribe { permissionState ->
      val videoEnabled = permissionState.video

      callSessionPublisher.onNext(
        CallSessionApi.CallSessionAction.PublishVideo(
          callId,
          enabled,
          videoEnabled
        )
      )
    }
  }

  @JavascriptInterface
  override fun requestPublishingPermissions(callId: String) {

    // Unlike initPublisher, this check needs both audio and video granted. A single grant is
    // treated as a refusal and produces an exception response plus a toast, while full success
    // answers with an EmptyResponse for callId.
    PermissionHandler.checkPermissions(applicationContext, true, true).subscribe { permissionState ->
      if (permissionState.audio && permissionState.video) {
        onResponseEvent.onNext(BridgeEvent.ResponseEvent.EmptyResponse(callId))
      } else {
        onResponseEvent.onNext(
          BridgeEvent.ResponseEvent.ExceptionResponse(
            callId,
            WebViewApiCallRejectedException(
              E.a(52603)
            )
          )
        )
        Toast.makeText(applicationContext, textMediaPermissionDenied, Toast.LENGTH_LONG).show()
      }
    }
  }

  @JavascriptInterface
  override fun showInboundCallUi(
    callIdJs: String,
    callEventId: String,
    conversationId: String,
    callName: String,
    callType: String,
    participantInitials: String,
    colorHex: String,
    participantImageUrl: String,
    notificationTitle: String,
    notificationText: String
  ) {

    // Maps the JavaScript parameter names onto ShowInboundCallUi fields and hands the result to
    // the constructor callback. avatarUrl is nullable in the data class, but here it always
    // receives the non-null participantImageUrl string.
    showInboundCallUi.invoke(
      ShowInboundCallUi(
        jsCallId = callIdJs,
        callId = callEventId,
        conversationId = conversationId,
        callerName = callName,
        callType = callType,
        initials = participantInitials,
        avatarBackgroundColor = colorHex,
        avatarUrl = participantImageUrl,
        title = notificationTitle,
        body = notificationText
      )
    )
  }

  @JavascriptInterface
  override fun subscribeToStream(callId: String, streamId: String) {
    callSessionPublisher.onNext(
      CallSessionApi.CallSessionAction.SubscribeToStream(callId, streamId)
    )
  }

  @JavascriptInterface
  override fun unpublishLocalStreamFromSession(callId: String) {
    callSessionPublisher.onNext(
      CallSessionApi.CallSessionAction.UnpublishLocalStreamFromSession(
        callId
      )
    )
  }

  @JavascriptInterface
  override fun updatePublisherDialInState(callId: String, dialInState: Boolean) {
    callSessionPublisher.onNext(
      CallSessionApi.CallSessionAction.UpdatePublisherDialInState(
        callId,
        dialInState
      )
    )
  }

  companion object {
    /**
     * The companion's init block runs when JsMobileBridge is initialised, before any instance
     * exists. This call therefore comes before every E.a use in instance code, including the
     * default value of textMediaPermissionDenied.
     */
    init {
      E.a(JsMobileBridge::class.java, 946)
    }

    const val REQUEST_CAMERA_AUDIO_PERMISSION = 0
  }

  /**
   * Represents the data needed to show the UI for an incoming call.
   *
   * @property jsCallId the id of the call on the JavaScript side.
   * @property callId the id of the call.
   * @property conversationId the id of the conversation the call is related to.
   * @property avatarUrl the URL of the avatar image, if any.
   * @property title suggested title for the notification.
   * @property body suggested body for the notification.
   */
  data class ShowInboundCallUi(
    val jsCallId: String,
    val callId: String,
    val conversationId: String,
    val callerName: String,
    val callType: String,
    val initials: String,
    val avatarBackgroundColor: String,
    val avatarUrl: String?,
    val title: String,
    val body: String,
  )
}
