/*
 * Defines what a session handler exposes: tracked streams and the current output device as
 * read-only values, plus connecting, publishing, unpublishing, subscribing, stream cleanup, audio
 * routing and disconnecting.
 */
package com.ralderel.sdk.module.call.internal.vonage

import com.opentok.android.Publisher
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.ralderel.sdk.core.internal.call.model.EAudioOutputDevice

internal interface VonageSessionHandlerApi {
    val streams: Set<Stream>
    val audioOutputDevice: EAudioOutputDevice

    fun onPublisherStreamCreated(stream: Stream)
    fun subscribeToStream(subscriber: Subscriber)
    fun cleanupStream(streamId: String)
    /**
     * The device is nullable here, unlike the concrete handler's non-null parameter.
     */
    fun switchAudioOutputMode(audioOutputDevice: EAudioOutputDevice?)
    fun setPublisherHandler(publisherHandler: PublisherHandler)
    fun connect(token: String)
    fun unpublish(publisher: Publisher)
    fun publish(publisher: Publisher)
    fun disconnect()
}
