/*
 * Validates a configuration response and extracts the agent state and, when the response is newer,
 * the V4 limits. The checks run in sequence, and each failure logs and returns null: an
 * unsupported state string, an unreadable agent state, missing configuration sections, or a URL
 * that differs from the caller's endpoint. A missing or not-newer timestamp still returns the
 * agent state without a configuration. A thrown exception, including one from a body that is not a
 * JSON object, also returns null.
 */
package com.dynatrace.agent.communication.network.response

import com.dynatrace.agent.storage.preference.ServerConfigurationV4
import com.dynatrace.android.agent.util.Utility
import org.json.JSONObject
import org.json.JSONTokener
import strings.E

internal class ServerConfigurationManagerV4 {

    fun parseResponse(
        currentTimestamp: Long,
        url: String,
        body: String,
    ): ParsedResponse? {
        try {
            val json = JSONTokener(body).nextValue() as JSONObject

            val state = json.getStringOrNull(E.a(28543))
            if (state !in supportedStates) {
                Utility.log(E.a(28539), E.a(28544))
                return null
            }

            val agentState = json.optJSONObject(E.a(28545))?.readAgentState(E.a(28546))

            if (agentState == null) {
                Utility.log(E.a(28539), E.a(28547))
                return null
            }

            val newTimestamp = json.getLongOrNull(E.a(28548))

            // check if update is needed
            if (newTimestamp == null || newTimestamp <= currentTimestamp) {
                // For example, with a stored timestamp of 500, a received 500 or a missing value
                // returns only the state and skips the section and URL checks.
                return ParsedResponse(agentState, null)
            }

            val cfg = json.optJSONObject(E.a(28549))
            val cfg4 = json.optJSONObject(E.a(28550))
            if (cfg == null || cfg4 == null) {
                Utility.log(E.a(28539), E.a(28554))
                return null
            }

            val newUrl = cfg4.getStringOrNull(E.a(28551))
            // A null newUrl never equals the non-null url, so a missing URL field rejects the
            // response.
            if (url != newUrl) {
                Utility.log(E.a(28539), E.a(28552))
                return null
            }

            val serverConfig =
                ServerConfigurationV4(
                    newTimestamp,
                    cfg.readMaxBodySize(cfg4),
                    cfg.readMaxHeaderSize(cfg4),
                    cfg4.optBoolean(E.a(28553), true),
                )

            return ParsedResponse(agentState, serverConfig)
        } catch (e: Exception) {
            Utility.logError(E.a(28539), E.a(28555), e)
            return null
        }
    }

    private fun JSONObject.readMaxBodySize(cfg4: JSONObject): Int {
        val key = E.a(28537)
        val jsonObject =
            when {
                // The second section's key takes precedence over the receiver's; when neither has
                // the key, 1024 is returned without clamping.
                cfg4.has(key) -> cfg4

                this.has(key) -> this

                else -> null
            } ?: return 1024

        // A present but non-numeric value also gives 1024; 20000 clamps to 10240 and 100 clamps to
        // 256.
        return jsonObject.readClampedInt(key, 256, 10240, 1024)
    }

    private fun JSONObject.readMaxHeaderSize(cfg4: JSONObject): Int {
        val key = E.a(28538)
        val jsonObject =
            when {
                cfg4.has(key) -> cfg4

                this.has(key) -> this

                else -> null
            } ?: return 256

        // Same lookup with range 128..1024 and default 256, so 2000 becomes 1024.
        return jsonObject.readClampedInt(key, 128, 1024, 256)
    }

    private companion object
}
