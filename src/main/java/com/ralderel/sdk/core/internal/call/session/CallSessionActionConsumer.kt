/*
 * Routes each CallSessionAction to the shared CallSession and replies on onSessionEvent with a
 * ResponseEvent tagged with the action's callId. Most branches start an Rx call on the current
 * callProvider or callUi, keep its disposable in completableDisposable, and send EmptyResponse on
 * success. On failure they log the error, and they reply with ExceptionResponse only for a
 * WebViewApiException. InitSession (Vonage) and InitLiveKitSession (LiveKit) assign
 * callSession.callProvider and subscribe to its data stream, and the provider-based actions depend
 * on one of them having run first. The dial-in branch checks that callProvider has been set before
 * it uses it.
 */
package com.ralderel.sdk.core.internal.call.session

import android.os.Handler
import android.os.Looper
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent.ResponseEvent
import com.ralderel.sdk.core.internal.call.model.EAudioOutputDevice
import com.ralderel.sdk.core.internal.call.provider.CallProvider
import com.ralderel.sdk.core.internal.call.session.CallSessionApi.CallSessionAction
import com.ralderel.sdk.core.internal.call.ui.CallUiApi
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONArray
import strings.E

internal class CallSessionActionConsumer(
    private val callSession: CallSession
) : Consumer<CallSessionApi.CallSessionAction> {

    /**
     * Dispatches on the action type. A branch that throws, such as the provider-selection branches
     * when no matching provider exists, throws out of accept and sends no response.
     */
    override fun accept(action: CallSessionAction) {
        when (action) {
            is CallSessionAction.ConnectToSession -> {
                // request to start a session
                callSession.completableDisposable.add(
                    callSession.callProvider.connectToSession(action).subscribe({
                        // Marks the call active only after the provider has confirmed the
                        // connection.
                        callSession.callActiveObservable.onNext(true)
                        // An EmptyResponse only acknowledges the callId; the reply carries no
                        // data.
                        callSession.onSessionEvent.onNext(ResponseEvent.EmptyResponse(action.callId))
                    }, {
                        Logger.e(callSession.LOG_TAG, action::class.java.simpleName, it)
                        // Errors of any other type are only logged, so the caller gets no reply
                        // for that callId.
                        if (it is WebViewApiException) {
                            callSession.onSessionEvent.onNext(
                                ResponseEvent.ExceptionResponse(action.callId, it)
                            )
                        }
                    })
                )
            }

            is CallSessionAction.DisconnectFromSession -> {
                // request to end session unconditionally
                callSession.onRemoteCallParticipantChange.onNext(emptyList())
                // The remote-participant stream and the list subscriber are both emptied before
                // the disconnect starts, so they are cleared whatever the disconnect's outcome.
                callSession.observableListSubscriber.accept(emptyList())
                callSession.doDisconnectFromSession(action.callId)
            }

            is CallSessionAction.InitSession -> {
                // pick the call provider matching the action
                val vonage =
                    callSession.callProviders.asSequence().filterIsInstance<CallProvider.Vonage>()
                        .firstOrNull() ?: throw WebViewApiException(E.a(63721))
                // Later actions such as PublishLocalStreamToSession cast callProvider to Vonage,
                // so they need this assignment to have happened.
                callSession.callProvider = vonage

                // Provider data goes to callSessionCompositeDisposable, which is separate from the
                // per-request completableDisposable, and is observed on the main thread, so
                // handleProviderData runs there.
                callSession.callSessionCompositeDisposable.add(
                    callSession.callProvider.observeCallProviderData()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Unlike the LiveKit path, this path does not feed activeCallPersonIds
                            // into the participant list subscriber.
                            callSession.handleProviderData(it)
                        }, {
                            // A failure in the data stream is only logged, and it ends this
                            // subscription with no response to any caller.
                            Logger.e(
                                callSession.LOG_TAG,
                                E.a(56758),
                                it
                            )
                        })
                )
                // The session is initialised through the local vonage reference, so it does not
                // depend on a later reassignment of callProvider.
                callSession.completableDisposable.add(
                    vonage.initSession(action)
                        .subscribe({
                            callSession.onSessionEvent.onNext(
                                ResponseEvent.EmptyResponse(
                                    action.callId,
                                )
                            )
                        }, {
                            Logger.e(callSession.LOG_TAG, action::class.java.simpleName, it)
                            if (it is WebViewApiException) {
                                callSession.onSessionEvent.onNext(
                                    ResponseEvent.ExceptionResponse(action.callId, it)
                                )
                            }
                        })
                )
            }

            is CallSessionAction.AdjustPublisherContainerPosition -> {
                // If no call UI exists, this branch does nothing and sends no response at all.
                callSession.callUi?.let {
                    callSession.completableDisposable.add(
                        it.updatePublisher(
                            action.x,
                            action.y,
                            action.width,
                            action.height
                        ).subscribe(
                            {
                                callSession.onSessionEvent.onNext(
                                    ResponseEvent.EmptyResponse(
                                        action.callId,
                                    )
                                )
                            },
                            {
                                Logger.e(callSession.LOG_TAG, action::class.java.simpleName, it)
                                if (it is WebViewApiException) {
                                    callSession.onSessionEvent.onNext(
                                        ResponseEvent.ExceptionResponse(
                                            action.callId,
                                            it
                                        )
                                    )
                                }
                            }
                        )

                    )
                }
            }

            is CallSessionAction.AdjustSubscriberContainerPosition -> {
                // Unlike the publisher branch, this branch creates the UI on demand, so subscriber
                // bounds always have a target.
                if (callSession.callUi == null) {
                    callSession.configureCallUi()
                }
                // The bounds are kept in updateSubBoundsObservable, which InitLiveKitSession
                // re-emits through its value once a room is created.
                callSession.updateSubBoundsObservable.onNext(
                    CallUiApi.ContainerBounds.SubContainer(
                        action.x,
                        action.y,
                        action.width,
                        action.height
                    )
                )
                // The reply is sent at once and does not wait for the UI to apply the bounds.
                callSession.onSessionEvent.onNext(
                    ResponseEvent.EmptyResponse(
                        action.callId,
                    )
                )
            }

            is CallSessionAction.ChangeAudioOutput -> {
                callSession.completableDisposable.add(
                    callSession.callProvider.changeAudioOutput(action)
                        .subscribe({
                            // The result carries either an output device or an error. If both are
                            // null, no response is sent.
                            it.outputDevice?.let { device ->
                                callSession.onSessionEvent.onNext(
                                    ResponseEvent.StringResponse(
                                        action.callId,
                                        device.name
                                    )
                                )
                                // Any device other than SPEAKER turns the proximity sensor on. For
                                // example, SPEAKER gives false, and every other value gives true.
                                callSession.setProximitySensor(device != EAudioOutputDevice.SPEAKER)
                            } ?: run {
                                // An error that arrives inside a successful result is reported
                                // like a thrown WebViewApiException.
                                it.error?.let { error ->
                                    callSession.onSessionEvent.onNext(
                                        ResponseEvent.ExceptionResponse(
                                            action.callId,
                                            error
                                        )
                                    )
                                }
                            }
                        }, {
                            Logger.e(callSession.LOG_TAG, action::class.java.simpleName, it)
                            if (it is WebViewApiException) {
                                callSession.onSessionEvent.onNext(
                                    ResponseEvent.ExceptionResponse(
                                        action.callId,
                                        it
                                    )
                                )
                            }
                        })
                )
            }

            is CallSessionAction.CycleVideo -> {
                // cycleVideo runs only when checkSessionNotPresent returns false. Otherwise this
                // branch sends no response of its own.
                if (!callSession.checkSessionNotPresent(action.callId)) {
                    callSession.completableDisposable.add(
                        callSession.callProvider.cycleVideo(action).subscribe({
                            callSession.onSessionEvent.onNext(
                                ResponseEvent.EmptyResponse(
                                    action.callId,
                                )
                            )
                        }, {
                            Logger.e(callSession.LOG_TAG, action::class.java.simpleName, it)
                            if (it is WebViewApiException) {
                                callSession.onSessionEvent.onNext(
                                    ResponseEvent.ExceptionResponse(action.callId, it)
                                )
                            }
                        })
                    )
                }
            }

            is CallSessionAction.InitPublisher -> {
                callSession.completableDisposable.add(
                    callSession.callProvider.initPublisher(action).subscribe({
                        callSession.onSessionEvent.onNext(
                            ResponseEvent.EmptyResponse(
                                action.callId,
                            )
                        )
                        // An audio-only publisher with a visible UI turns on the proximity sensor,
                        // which matches the non-speaker rule in ChangeAudioOutput.
                        if (!action.publishVideo && callSession.callUi != null) {
                            callSession.setProximitySensor(true)
                        }
                    }, {
                        Logger.e(callSession.LOG_TAG, action::class.java.simpleName, it)
                        if (it is WebViewApiException) {
                            callSession.onSessionEvent.onNext(
                                ResponseEvent.ExceptionResponse(action.callId, it)
                            )
                        }
                    })
                )
            }

            is CallSessionAction.PublishAudio -> {
                // Work and replies for this action are left entirely to doPublishAudio.
                callSession.doPublishAudio(action)
            }

            is CallSessionAction.PublishLocalStreamToSession -> {
                // The cast needs callProvider to be the Vonage provider chosen by InitSession.
                callSession.completableDisposable.add(
                    (callSession.callProvider as CallProvider.Vonage).publishLocalSessionParticipant()
                        .subscribe({
                        callSession.onSessionEvent.onNext(
                            ResponseEvent.EmptyResponse(
                                action.callId,
                            )
                        )
                        }, {
                            Logger.e(callSession.LOG_TAG, action::class.java.simpleName, it)
                            if (it is WebViewApiException) {
                                callSession.onSessionEvent.onNext(
                                    ResponseEvent.ExceptionResponse(action.callId, it)
                                )
                            }
                        })
                )
            }

            is CallSessionAction.PublishVideo -> {
                // Work and replies for this action are left entirely to doPublishVideo.
                callSession.doPublishVideo(action)
            }

            is CallSessionAction.SubscribeToStream -> {
                // Only the streamId is passed on, and the callId is used just to tag the reply.
                callSession.completableDisposable.add(
                    callSession.callProvider.subscribeToStream(action.streamId).subscribe({
                        callSession.onSessionEvent.onNext(
                            ResponseEvent.EmptyResponse(
                                action.callId,
                            )
                        )
                    }, {
                        Logger.e(callSession.LOG_TAG, action::class.java.simpleName, it)
                        if (it is WebViewApiException) {
                            callSession.onSessionEvent.onNext(
                                ResponseEvent.ExceptionResponse(action.callId, it)
                            )
                        }
                    })
                )
            }

            is CallSessionAction.SubscriberSnapshots -> {
                // The session check runs after the snapshot arrives, so a result for a session
                // that ended in the meantime is dropped without a reply.
                callSession.completableDisposable.add(
                    callSession.callProvider.getSnapshotData().subscribe({ result ->
                        if (!callSession.checkSessionNotPresent(action.callId)) {
                            // Each snapshot is wrapped as a single-element JSONArray. For example,
                            // data d is sent as [d.toJson()].
                            result.data?.let { JSONArray().put(it.toJson()) }?.let {
                                callSession.onSessionEvent.onNext(
                                    ResponseEvent.JsonArrayResponse(action.callId, it)
                                )
                            }
                            // This check is independent of the data check, so a result that
                            // carries both data and an error produces two responses.
                            result.error?.let {
                                callSession.onSessionEvent.onNext(
                                    ResponseEvent.ExceptionResponse(action.callId, it)
                                )
                            }
                        }
                    }, {
                        Logger.e(callSession.LOG_TAG, action::class.java.simpleName, it)
                        if (it is WebViewApiException) {
                            callSession.onSessionEvent.onNext(
                                ResponseEvent.ExceptionResponse(action.callId, it)
                            )
                        }
                    })
                )
            }

            is CallSessionAction.UnpublishLocalStreamFromSession -> {
                // The unpublish request is guarded the same way as CycleVideo, and it also relies
                // on the Vonage cast.
                if (!callSession.checkSessionNotPresent(action.callId)) {
                    callSession.completableDisposable.add(
                        (callSession.callProvider as CallProvider.Vonage).unpublishLocalStreamFromSession()
                            .subscribe({
                            callSession.onSessionEvent.onNext(
                                ResponseEvent.EmptyResponse(
                                    action.callId,
                                )
                            )
                        }, {
                            Logger.e(callSession.LOG_TAG, action::class.java.simpleName, it)
                            if (it is WebViewApiException) {
                                callSession.onSessionEvent.onNext(
                                    ResponseEvent.ExceptionResponse(action.callId, it)
                                )
                            }
                        })
                    )
                }
            }

            is CallSessionAction.ChangeBackground -> {
                // This action is only acknowledged, with no provider or UI call.
                callSession.onSessionEvent.onNext(ResponseEvent.EmptyResponse(action.callId))
            }

            is CallSessionAction.ShowVideoStream -> {
                // The visibility change is skipped when no UI exists, but the reply is still sent.
                callSession.callUi?.showVideoStreams(action.show)
                callSession.onSessionEvent.onNext(ResponseEvent.EmptyResponse(action.callId))
            }

            is CallSessionAction.UpdatePublisherDialInState -> {
                // callProvider is lateinit: only schedule the update once a provider has been chosen
                if (runCatching { callSession.callProvider }.isSuccess) {
                    // The provider call runs 100 ms later on the main looper. Its Completable is
                    // not added to completableDisposable.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // callProvider is read again when the delayed block runs, so a provider
                        // assigned during the delay is the one that gets used.
                        callSession.callProvider.setDialInState(action.enabled)
                            .subscribe({ }, {
                                // A dial-in failure is only logged, because the caller has already
                                // been answered.
                                Logger.e(callSession.LOG_TAG, action::class.java.simpleName, it)
                            })
                    }, 100)
                }
                // The acknowledgement is sent right away, even when no provider is set yet and no
                // update is scheduled.
                callSession.onSessionEvent.onNext(ResponseEvent.EmptyResponse(action.callId))
            }

            is CallSessionAction.InitLiveKitSession -> {
                // pick the call provider matching the action
                callSession.callProvider =
                    callSession.callProviders.asSequence().filterIsInstance<CallProvider.LiveKit>()
                        .firstOrNull() ?: throw WebViewApiException(E.a(63721))

                // Each provider update is handled first and then mapped to activeCallPersonIds,
                // which feeds the participant list subscriber. Because of switchMap, every update
                // replaces the earlier inner subscription.
                callSession.callSessionCompositeDisposable.add(callSession.callProvider.observeCallProviderData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .switchMap {
                        callSession.handleProviderData(it)
                        callSession.activeCallPersonIds
                    }
                    .subscribe({
                        // The subscriber receives the latest id list from activeCallPersonIds,
                        // which keeps the participant list in step with provider updates.
                        callSession.observableListSubscriber.accept(it)
                    }, {
                        Logger.e(callSession.LOG_TAG, E.a(71596), it)
                    }))
                // The cast matches the LiveKit provider assigned at the start of this branch.
                callSession.completableDisposable.add((callSession.callProvider as CallProvider.LiveKit)
                    .createRoom(action)
                    .subscribe({
                        // refresh the size of the remote containers, but only if they've already been set
                        callSession.updateSubBoundsObservable.value?.let {
                            // Re-emitting the stored bounds lets containers created for the new
                            // room pick up the last layout.
                            callSession.updateSubBoundsObservable.onNext(it)
                        }
                        // As in ConnectToSession, the call is marked active only after the room
                        // has been created.
                        callSession.callActiveObservable.onNext(true)
                        callSession.onSessionEvent.onNext(ResponseEvent.EmptyResponse(action.callId))
                    }, {
                        Logger.e(callSession.LOG_TAG, action::class.java.simpleName, it)
                        if (it is WebViewApiException) {
                            callSession.onSessionEvent.onNext(
                                ResponseEvent.ExceptionResponse(action.callId, it)
                            )
                        }
                    })
                )
            }
        }
    }
}
