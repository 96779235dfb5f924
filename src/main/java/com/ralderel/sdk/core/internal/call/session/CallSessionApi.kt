/*
 * Defines the command and event contract for a call session. Callers describe each request as a
 * small data object (session setup, connect, publish or subscribe, video and audio controls, view
 * placement, disconnect), nearly all keyed by a call id. Results come back as an RxJava stream of
 * bridge events. The interface also takes call UI properties and a teardown call.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.module.callInterface.internal.PermissionHandler
import io.reactivex.rxjava3.core.Observable

internal interface CallSessionApi {
    interface CallSessionAction {
        /**
         * The name is read from the runtime class on each access, so CycleVideo("a").name is
         * "CycleVideo". Every action shares this value unless it overrides it.
         */
        val name: String
            get() = this::class.java.simpleName

        data class ShowVideoStream(val callId: String, val show: Boolean) : CallSessionAction

        data class CycleVideo(val callId: String) : CallSessionAction

        /**
         * callId may be null here, unlike most actions, and the permission flag travels alongside
         * the publish flag.
         */
        data class PublishAudio(val callId: String?, val publish: Boolean, val permission: Boolean) : CallSessionAction
        data class PublishVideo(val callId: String?, val publish: Boolean, val permission: Boolean) : CallSessionAction

        data class UpdatePublisherDialInState(val callId: String, val enabled: Boolean) : CallSessionAction

        /**
         * Position and size arrive as four Float values describing the view's frame.
         */
        data class AdjustSubscriberContainerPosition(val callId: String, val x: Float, val y: Float, val width: Float, val height: Float) : CallSessionAction
        data class AdjustPublisherContainerPosition(val callId: String, val x: Float, val y: Float, val width: Float, val height: Float) : CallSessionAction

        data class SubscribeToStream(val callId: String, val streamId: String) : CallSessionAction

        data class DisconnectFromSession(val callId: String) : CallSessionAction

        data class ChangeAudioOutput(val callId: String) : CallSessionAction
        data class ChangeBackground(val callId: String, val enabled: Boolean) : CallSessionAction

        data class ConnectToSession(
            var callId: String,
            val token: String
        ) : CallSessionAction

        data class InitSession(
            var callId: String,
            var apiKey: String,
            var sessionId: String,
            var iceConfig: String?,
            var proxyUrl: String?
        ) : CallSessionAction

        data class InitPublisher(
            var callId: String,
            var publisherName: String,
            var publishAudio: Boolean,
            var publishVideo: Boolean,
            var cameraResolution: String,
            var textPermissionDenied: String,
            val permissions: PermissionHandler.PermissionData
        ) : CallSessionAction

        /**
         * rtcConfig may be null, so this action can be built from only a call id and a URL.
         */
        data class InitLiveKitSession(
            var callId: String,
            var url: String,
            var rtcConfig: LiveKitRTCConfiguration?,
        ) : CallSessionAction

        data class PublishLocalStreamToSession(val callId: String) : CallSessionAction
        data class UnpublishLocalStreamFromSession(val callId: String) : CallSessionAction
        data class SubscriberSnapshots(val callId: String) : CallSessionAction

        /**
         * This type and LiveKitRTCIceServer do not implement CallSessionAction; they only carry
         * InitLiveKitSession's payload, and every field in both may be null.
         */
        data class LiveKitRTCConfiguration(
            val iceServers: List<LiveKitRTCIceServer>?,
            val iceTransportPolicy: String?,
            val peerIdentity: String?,
        )

        data class LiveKitRTCIceServer(
            val credential: String?,
            val credentialType: String?,
            val urls: List<String>?,
            val username: String?,
        )
    }

    /**
     * Outcomes of actions reach callers through this stream, not through return values.
     */
    fun observeEvents(): Observable<BridgeEvent>

    fun destroy()

    fun updateCallUiProperties(callUiProperties: CallUiProperties)
}
