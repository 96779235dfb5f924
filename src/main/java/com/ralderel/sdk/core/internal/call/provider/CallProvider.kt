/*
 * Declares the contract a call backend fulfils: configuration with a Context, session connect and
 * disconnect, publishing local audio and video, subscribing to remote streams, snapshots, camera
 * cycling, audio-output changes and dial-in state, all exposed as RxJava Completable, Single or
 * Observable. The Vonage sub-interface adds session init and publishing or unpublishing the local
 * stream. The LiveKit sub-interface adds room creation. Changes to participants and streams flow
 * out of observeCallProviderData as CallProviderData items, and bridge events flow out of
 * observeEvents.
 */
package com.ralderel.sdk.core.internal.call.provider

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.ralderel.sdk.core.RalderelProvider
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.model.CallPublisher
import com.ralderel.sdk.core.internal.call.model.EAudioOutputDevice
import com.ralderel.sdk.core.internal.call.model.MobileCallStream
import com.ralderel.sdk.core.internal.call.model.MobileStreamSnapshotData
import com.ralderel.sdk.core.internal.call.session.CallSessionApi
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal interface CallProvider : RalderelProvider {
    fun configureProvider(context: Context)

    fun onDestroy()

    fun isCallSessionRunning(): Boolean

    fun observeEvents(): Observable<BridgeEvent.EmitEvent>

    fun observeCallProviderData(): Observable<CallProviderData>

    fun subscribeToStream(streamId: String): Single<CallProviderActionResult>

    fun callState(): Observable<Boolean>

    fun connectToSession(action: CallSessionApi.CallSessionAction.ConnectToSession): Completable

    fun disconnectFromSession(): Completable

    /**
     * The isLiveKitCall flag is passed on each call next to enable, and nothing in this contract
     * ties it to whether the instance is the Vonage or LiveKit sub-interface.
     */
    fun publishVideo(enable: Boolean, isLiveKitCall: Boolean): Completable

    fun publishAudio(enable: Boolean, isLiveKitCall: Boolean): Completable

    fun getSnapshotData(): Single<CallProviderActionResult.OnSnapshotData>

    fun cycleVideo(action: CallSessionApi.CallSessionAction.CycleVideo): Completable

    fun changeAudioOutput(action: CallSessionApi.CallSessionAction.ChangeAudioOutput): Single<CallProviderActionResult.AudioOutputChanged>

    fun initPublisher(action: CallSessionApi.CallSessionAction.InitPublisher): Single<Boolean>

    fun setDialInState(dialIn: Boolean): Completable

    interface Vonage : CallProvider {
        fun unpublishLocalStreamFromSession(): Completable

        fun initSession(action: CallSessionApi.CallSessionAction.InitSession): Completable

        fun publishLocalSessionParticipant(): Completable
    }

    interface LiveKit : CallProvider {
        fun createRoom(action: CallSessionApi.CallSessionAction.InitLiveKitSession): Completable
    }

    /**
     * Each result carries its error as a nullable field next to its payload, so a Single can
     * succeed and still report a failure; callers must check error as well as the payload.
     */
    sealed class CallProviderActionResult {
        data class OnSnapshotData(var data: MobileStreamSnapshotData?, var error: WebViewApiException? = null) : CallProviderActionResult()
        class VoidResult(var error: WebViewApiException? = null) : CallProviderActionResult()

        data class AudioOutputChanged(var outputDevice: EAudioOutputDevice?, var error: WebViewApiException? = null) : CallProviderActionResult()
    }

    sealed interface CallProviderData {
        data class StreamReceived(val mobileCallStream: MobileCallStream) : CallProviderData

        data class StreamStateVideoChanged(val personId: String, val streamId: String, val hasVideo: Boolean) : CallProviderData

        data class StreamStateAudioChanged(val personId: String, val streamId: String, val hasAudio: Boolean) : CallProviderData

        /**
         * view is nullable, so consumers must handle a subscribed stream that has no View to
         * render.
         */
        data class StreamSubReceived(
            val personId: String,
            val streamId: String,
            val view: View?,
            val hasAudio: Boolean,
            val hasVideo: Boolean,
        ) : CallProviderData

        /**
         * Holds a live Observable rather than a single value, so levels for this stream keep
         * arriving after the item itself is emitted.
         */
        data class StreamStateAudioLevelReceived(
            val personId: String,
            val streamId: String,
            val audioLevelObservable: Observable<Float>,
        ) : CallProviderData

        /**
         * These last three are plain classes with var fields, unlike the data classes above, so
         * equality between them is by identity and not by content.
         */
        class StreamDropped(var personId: String, var streamId: String) : CallProviderData

        class ActiveSpeakerChanged(var personId: String) : CallProviderData

        class PublisherCreated(var callPublisher: CallPublisher) : CallProviderData
    }
}
