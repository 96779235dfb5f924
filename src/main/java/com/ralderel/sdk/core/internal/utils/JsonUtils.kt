/*
 * Reads values from org.json objects and arrays and converts JSON text to and from SDK model types
 * with Gson. Null and missing entries become Kotlin null, and each Gson call uses a new instance,
 * so nothing is shared between calls.
 */
package com.ralderel.sdk.core.internal.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import com.ralderel.sdk.core.internal.model.ConversationParticipantInfoStub
import com.ralderel.sdk.core.internal.model.ConversationRecipientInfoStub
import com.ralderel.sdk.core.model.ConversationParticipantInfo
import com.ralderel.sdk.core.model.ConversationRecipient
import com.ralderel.sdk.core.model.ConversationRecipientInfo
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject
import strings.E

/**
 * Utility class to help with JSON parsing.
 */
@StabilityInferred(parameters = 0)
object JsonUtils {

    /**
     * Returns null (instead of an empty string) when the value is missing, null or an empty string.
     */
    @JvmStatic
    fun optString(json: JSONObject, key: String?): String? {
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // yields null.
        return if (json.isNull(key)) {
            null
        } else {
            // An empty string result is also turned into null by takeIf.
            json.optString(key, E.a(66514)).takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Returns null when the value at the given index is missing or null.
     */
    @JvmStatic
    fun optString(array: JSONArray, index: Int): String? {
        // Unlike the object overload, an empty string is returned as is; an index outside the
        // array also counts as null here.
        return if (array.isNull(index)) null else array.optString(index)
    }

    @JvmStatic
    fun convertToParticipantList(array: JSONArray): List<ConversationParticipantInfo> {
        val list = mutableListOf<ConversationParticipantInfo>()
        val gson = Gson()

        // getJSONObject throws unless every element is an object; each one is re-serialised and
        // parsed by Gson into the stub class.
        for (i in 0 until array.length()) {
            list.add(
                gson.fromJson(array.getJSONObject(i).toString(), ConversationParticipantInfoStub::class.java)
            )
        }

        return list
    }

    @JvmStatic
    inline fun iterate(array: JSONArray, action: (JSONObject) -> Unit) {
        // Null entries are skipped; every other element must be a JSONObject for the cast to
        // succeed.
        for (i in 0 until array.length()) {
            (array.opt(i) as JSONObject?)?.let(action)
        }
    }

    @JvmStatic
    fun parseConversationRecipient(json: String): ConversationRecipient {
        return Gson().fromJson(json, ConversationRecipient::class.java)
    }

    @JvmStatic
    fun parseConversationRecipientInfoType(json: String): ConversationRecipientInfo {
        return Gson().fromJson(json, ConversationRecipientInfoStub::class.java)
    }

    @JvmStatic
    fun toJson(value: Any?): String {
        return Gson().toJson(value)
    }

    fun <T> fromJson(json: String?, clazz: Class<T>?): T = Gson().fromJson(json, clazz)
}
