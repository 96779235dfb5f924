/*
 * Holds a snapshot's base64 payload, MIME type and stream id; toJson puts the three into a fresh
 * JSONObject and wraps any JSONException in IllegalArgumentException.
 */
package com.ralderel.sdk.core.internal.call.model

import org.json.JSONException
import org.json.JSONObject

import strings.E

class MobileStreamSnapshotData(
    val base64Data: String,
    val mimeType: String,
    val streamId: String,
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            try {
                put(E.a(57288), base64Data)
                put(E.a(57289), mimeType)
                put(E.a(57290), streamId)
            } catch (e: JSONException) {
                throw IllegalArgumentException(E.a(57291), e)
            }
        }
    }
}
