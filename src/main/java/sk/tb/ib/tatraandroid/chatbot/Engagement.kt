/*
 * Holds a chatbot engagement id and token as a serializable value with field-based equality, and
 * converts them to a request body map.
 */
package sk.tb.ib.tatraandroid.chatbot

import java.io.Serializable
import sk.tb.ib.tatraandroid.fragment.RequestBody
import strings.E

class Engagement(var engagementId: String = E.a(64597), var token: String = E.a(64597)) : Serializable {

    fun toRequestBody(): RequestBody {
        val map = HashMap<String, String>()
        // Each field goes under its own key, so the map holds exactly two entries.
        map[E.a(64598)] = engagementId
        map[E.a(64599)] = token
        return RequestBody(map)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Engagement) return false

        if (engagementId != other.engagementId) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both field hashes with the multiplier 31, so equal engagements always hash
        // equally.
        var result = engagementId.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return E.a(64602) + engagementId + E.a(64603) + token + E.a(64604)
    }
}
