/*
 * Holds one participant's identity and avatar details. They are built from a positional JSON array
 * in this order: id, avatar URL (which may be JSON null), display name, initials and background
 * colour.
 */
package com.ralderel.sdk.core.internal.model

import org.json.JSONArray
import org.json.JSONException
import strings.NativeReporter

internal class ParticipantInfo(
    var id: String,
    var displayName: String,
    var nameInitials: String,
    var avatarUrl: String?,
    var avatarBackgroundColor: String
) {

    override fun toString(): String {
        // Joins the display name and id with two strings obtained from NativeReporter.decode.
        return displayName + NativeReporter.decode(47200) + id + NativeReporter.decode(47201)
    }

    companion object {
        @Throws(JSONException::class)
        fun fromJsonArray(jsonArray: JSONArray): ParticipantInfo {
            // A missing index makes getString throw the declared JSONException.
            val id = jsonArray.getString(0)
            // The isNull check turns a JSON null into Kotlin null instead of passing it through
            // getString.
            val avatarUrl: String? = if (jsonArray.isNull(1)) null else jsonArray.getString(1)
            val displayName = jsonArray.getString(2)
            val nameInitials = jsonArray.getString(3)
            val avatarBackgroundColor = jsonArray.getString(4)
            return ParticipantInfo(id, displayName, nameInitials, avatarUrl, avatarBackgroundColor)
        }
    }
}
