/*
 * Defines the closed set of messages a call bridge passes around: emitted events about the
 * session, the local publisher and remote streams, responses that answer a request by its id, and
 * UI events. Because each level is sealed, a `when` over these types can be checked as exhaustive.
 * Emitted and UI events carry a name fixed by their subtype. Responses instead pair an id with
 * exactly one payload variant.
 */
package com.ralderel.sdk.core.internal.call.bridge

import com.ralderel.sdk.core.internal.call.model.EAudioOutputDevice
import com.ralderel.sdk.core.internal.call.model.MobileCallStream
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException
import org.json.JSONArray
import org.json.JSONObject
import strings.E

internal sealed interface BridgeEvent {

    /**
     * Three families share this marker, and each has a `name` passed up through its constructor.
     */
    sealed interface EmitEvent : BridgeEvent {

        /**
         * The subtypes are singleton objects, so assigning `name` changes it for every holder of
         * that object.
         */
        sealed class SessionEvent(var name: String) : EmitEvent {
            /**
             * Carries no payload, so two references are equal only by being the same object.
             */
            object SessionDisconnected : SessionEvent(E.a(34751))
            object SessionConnected : SessionEvent(E.a(34838))

            companion object {
                init {
                    E.a(SessionEvent::class.java, 1511)
                }
            }
        }

        /**
         * The `name` comes from the superclass constructor rather than the data class's primary
         * constructor, so `equals`, `hashCode` and `copy` look only at `data`. For example,
         * `AudioPublishedChanged(true) == AudioPublishedChanged(true)` holds.
         */
        sealed class PublisherEvent(var name: String) : EmitEvent {
            data class AudioPublishedChanged(val data: Boolean) : PublisherEvent(E.a(26656)) {
                /**
                 * The overridden `toString` wraps only `data` between two fixed pieces and leaves
                 * out `name`.
                 */
                override fun toString(): String {
                    return E.a(26657) + data + E.a(26658)
                }
            }

            data class VideoPublishedChanged(val data: Boolean) : PublisherEvent(E.a(47063)) {
                override fun toString(): String {
                    return E.a(47064) + data + E.a(47065)
                }
            }

            data class AudioOutputChangedEvent(val data: EAudioOutputDevice) : PublisherEvent(E.a(32499)) {
                override fun toString(): String {
                    return E.a(32501) + data + E.a(32502)
                }
            }

            companion object {
                init {
                    E.a(PublisherEvent::class.java, 1379)
                }
            }
        }

        /**
         * Every subtype passes its own `data` as `stream`, so for `Published(s)` the check `stream
         * === s` holds. Code can therefore read `stream` without knowing which subtype it has.
         */
        sealed class RemoteStreamEvent(val name: String, val stream: MobileCallStream) : EmitEvent {

            /**
             * Equality depends only on the wrapped stream, so `Published(s)` and `Dropped(s)` hold
             * the same stream but are never equal, because their classes differ.
             */
            data class Published(
                val data: MobileCallStream,
            ) : RemoteStreamEvent(E.a(13245), data) {
                override fun toString(): String {
                    return E.a(13247) + data + E.a(13248)
                }

                companion object {
                    init {
                        E.a(Published::class.java, 1099)
                    }
                }
            }

            data class PublishStateChanged(
                val data: MobileCallStream,
            ) : RemoteStreamEvent(E.a(61073), data) {
                override fun toString(): String {
                    return E.a(61075) + data + E.a(61076)
                }

                companion object {
                    init {
                        E.a(PublishStateChanged::class.java, 1062)
                    }
                }
            }

            data class Received(
                val data: MobileCallStream,
            ) : RemoteStreamEvent(E.a(24182), data) {
                override fun toString(): String {
                    return E.a(24184) + data + E.a(24185)
                }

                companion object {
                    init {
                        E.a(Received::class.java, 1469)
                    }
                }
            }

            data class Dropped(
                val data: MobileCallStream,
            ) : RemoteStreamEvent(E.a(6767), data) {
                override fun toString(): String {
                    return E.a(6769) + data + E.a(6770)
                }

                companion object {
                    init {
                        E.a(Dropped::class.java, 919)
                    }
                }
            }

            companion object {
                init {
                    E.a(RemoteStreamEvent::class.java, 1538)
                }
            }
        }
    }

    /**
     * The `id` is a primary-constructor `var`, so it takes part in `equals` and `hashCode`.
     * Changing it after the response is stored in a hash-based collection leaves the response
     * under a stale hash.
     */
    sealed class ResponseEvent : BridgeEvent {
        /**
         * Callers choose the variant that matches the payload type: a plain string here, and JSON
         * object, JSON array, none, or an exception below.
         */
        data class StringResponse(var id: String, val data: String) : ResponseEvent() {
            override fun toString(): String {
                return E.a(55916) + id + E.a(55917) + data + E.a(55918)
            }

            companion object {
                init {
                    E.a(StringResponse::class.java, 820)
                }
            }
        }

        /**
         * The org.json `JSONObject` does not override `equals`, so two responses with equal
         * content are equal only when they hold the same object instance.
         */
        data class JsonObjectResponse(var id: String, val data: JSONObject) : ResponseEvent() {
            override fun toString(): String {
                return E.a(20382) + id + E.a(20383) + data + E.a(20384)
            }

            companion object {
                init {
                    E.a(JsonObjectResponse::class.java, 1517)
                }
            }
        }

        data class JsonArrayResponse(var id: String, val data: JSONArray) : ResponseEvent() {
            override fun toString(): String {
                return E.a(56174) + id + E.a(56175) + data + E.a(56176)
            }

            companion object {
                init {
                    E.a(JsonArrayResponse::class.java, 1382)
                }
            }
        }

        /**
         * Used when a request succeeds but has no payload, so only `id` takes part in equality.
         */
        data class EmptyResponse(var id: String) : ResponseEvent() {
            override fun toString(): String {
                return E.a(6245) + id + E.a(6246)
            }

            companion object {
                init {
                    E.a(EmptyResponse::class.java, 913)
                }
            }
        }

        /**
         * Returns a failure as a value under the request's id instead of throwing it.
         */
        data class ExceptionResponse(var id: String, val exception: WebViewApiException) : ResponseEvent() {
            override fun toString(): String {
                return E.a(46622) + id + E.a(46623) + exception + E.a(46624)
            }

            companion object {
                init {
                    E.a(ExceptionResponse::class.java, 1340)
                }
            }
        }
    }

    /**
     * Unlike the emit families, `name` here is a `val` and cannot be reassigned.
     */
    sealed class UiEvent(val name: String) : BridgeEvent {
        object ShowCallUi : UiEvent(E.a(34805))
    }
}
