/*
 * Carries a stream id and its audio and video publishing flags, and toJson writes all three into a
 * new JSONObject under keys from E.a.
 */
package com.ralderel.sdk.core.internal.call.model

import org.json.JSONException
import org.json.JSONObject

import strings.E

class MobileCallStream(
    var streamId: String,
    var isPublishingAudio: Boolean,
    var isPublishingVideo: Boolean
) {
    companion object {
        init {
            E.a(MobileCallStream::class.java, 1516)
        }
    }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            try {
                put(E.a(22675), streamId)
                put(E.a(22676), isPublishingAudio)
                put(E.a(22677), isPublishingVideo)
            } catch (e: JSONException) {
                // A JSONException from put is rethrown as IllegalArgumentException, with the
                // original kept as the cause.
                throw IllegalArgumentException(E.a(22678), e)
            }
        }
    }
}
