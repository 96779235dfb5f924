/*
 * Defines the call bridge contract: a nested interface of calls from JavaScript into native code,
 * an outer interface that inherits the native-to-JavaScript calls and adds its own dial-in update,
 * and a holder of event-name constants. Most JavaScript-to-native calls take a name as their first
 * argument, while changeAudioOutput, updatePublisherDialInState and the inbound call UI methods
 * take a device, stream or call id instead.
 */
package com.ralderel.sdk.core.internal.call.bridge

import strings.E

internal interface CallApiModule : INativeToJsFunctionApiCallModule {
    interface IJsToNativeFunctionApiCallModule {
        fun initSession(name: String, sessionId: String, token: String, apiKey: String, url: String)

        fun initLiveKitSession(name: String, userToken: String, serviceUrl: String)

        /**
         * Two-argument overload that takes a single token and no service URL.
         */
        fun initLiveKitSession(name: String, token: String)

        fun changeBackground(name: String, cameraEnabled: Boolean)

        fun initPublisher(name: String, streamId: String, audio: Boolean, video: Boolean, invisible: String)

        fun requestPublishingPermissions(name: String)

        fun connectToSession(name: String, peerId: String)

        fun disconnectFromSession(name: String)

        fun publishLocalStreamToSession(name: String)

        fun unpublishLocalStreamFromSession(name: String)

        fun subscribeToStream(name: String, streamId: String)

        fun publishAudio(name: String, b: Boolean)

        fun publishVideo(name: String, b: Boolean)

        fun cycleVideo(name: String)

        fun adjustPublisherContainerPosition(name: String, x: Float, y: Float, width: Float, height: Float)

        fun adjustSubscriberContainerPosition(name: String, x: Float, y: Float, width: Float, height: Float)

        fun getSubscriberSnapshots(name: String)

        fun changeAudioOutput(deviceId: String)

        fun updatePublisherDialInState(streamId: String, isDialIn: Boolean)

        /**
         * Every argument is a String, including yes/no values such as isCallGroupCall and
         * shouldUseNativeViews, so implementations receive those flags as text rather than as
         * Boolean.
         */
        fun showInboundCallUi(
            callId: String,
            callSubject: String,
            callAvatarUrl: String,
            conversationId: String,
            recipientId: String,
            isRecipientExternal: String,
            isCallGroupCall: String,
            areCallLiveParticipantsEnabled: String,
            enableClickToToggleAudioVideoInCall: String,
            shouldUseNativeViews: String,
        )

        fun hideInboundCallUi(callId: String, declineReason: String)
    }

    /**
     * The private constructor leaves this class as a namespace for its nested constant objects
     * only.
     */
    class JsToNativeEventApiCallConstants private constructor() {
        object OtherActiveCallParticipantsChanged {
            // The actual value is filled in from the string table when the class is loaded
            @JvmField
            val NAME: String = ""

            init {
                // Property initializers and init blocks run in declaration order, so this call
                // executes after NAME has its empty initial value.
                E.a(OtherActiveCallParticipantsChanged::class.java, 539)
            }
        }

    }

    /**
     * Has the same parameter types as the nested interface's method of this name, whose first
     * parameter is called streamId, but it sits on the outer interface, which does not extend the
     * nested one.
     */
    fun updatePublisherDialInState(name: String, isDialIn: Boolean)
}
