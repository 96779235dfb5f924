/*
 * Turns a configuration response body into a ServerDataUpdate carrying both the V4 configuration
 * and the legacy ServerConfiguration. managerV4 parses first, and a rejection there stops
 * everything. The same body is then parsed again for the legacy object. Its replay settings are
 * rebuilt only when the response timestamp is newer than the stored one; otherwise the stored
 * configuration is copied into a builder. Any exception from the legacy parse drops the whole
 * update.
 */
package com.dynatrace.agent.communication.network.response

import com.dynatrace.agent.communication.LocalServerData
import com.dynatrace.agent.communication.api.ServerDataUpdate
import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.android.agent.conf.ReplayConfiguration
import com.dynatrace.android.agent.conf.ServerConfiguration
import com.dynatrace.android.agent.conf.ServerConfigurationParser
import com.dynatrace.android.agent.util.Utility
import java.text.ParseException
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import strings.E

internal class ConfigurationsParser(
    private val configParser: ServerConfigurationParser,
    private val managerV4: ServerConfigurationManagerV4,
) {

    @Throws(ParseException::class, JSONException::class)
    private fun parseConfiguration(
        legacyConfig: ServerConfiguration,
        payload: String,
    ): ServerConfiguration? {
        // The cast throws ClassCastException for a JSON array or primitive, and getJSONObject
        // throws JSONException for a missing key; both reach parseResponse's catch.
        val response = JSONTokener(payload).nextValue() as JSONObject
        val configObj = response.getJSONObject(E.a(27921))

        if (!configObj.has(E.a(27922))) {
            Utility.log(E.a(27923), E.a(27924))
            return null
        }

        val hasTimestamp = response.has(E.a(27925))
        // The timestamp and both replay sections must all be present to rebuild replay settings;
        // if any one is missing, the stored settings are kept.
        val hasReplayConfigurations = hasTimestamp && response.has(E.a(27927)) && response.has(E.a(27926))
        val timestamp = response.getLongOrNull(E.a(27925))

        val newServerConfigurationBuilder =
            if (!hasReplayConfigurations || timestamp == null || timestamp <= legacyConfig.timestamp) {
                legacyConfig.newBuilder(true)
            } else {
                ServerConfiguration.builder().apply {
                    withTimestamp(timestamp)
                    val replayConfigurationBuilder = ReplayConfiguration.builder()

                    val manualRecConfig =
                        response
                            .getJSONObject(E.a(27926))
                            .getJSONObject(E.a(27922))

                    // Both replay parsers write into one replay builder, manual settings first and
                    // default settings second.
                    configParser.parseManualReplayConfiguration(this, replayConfigurationBuilder, manualRecConfig)

                    val defaultRecConfig =
                        response
                            .getJSONObject(E.a(27927))
                            .getJSONObject(E.a(27922))

                    configParser.parseDefaultReplayConfiguration(this, replayConfigurationBuilder, defaultRecConfig)

                    withReplayConfiguration(replayConfigurationBuilder.build())
                }
            }

        // The general section is applied on top of either branch, so it is read even when the
        // replay settings are kept.
        configParser.parseServerConfiguration(newServerConfigurationBuilder, configObj.getJSONObject(E.a(27922)))

        return newServerConfigurationBuilder.build()
    }

    fun parseResponse(
        body: String,
        serverData: LocalServerData,
        endPointInfo: EndPointInfo,
    ): ServerDataUpdate? {
        val parsedResponse =
            managerV4
                .parseResponse(
                    serverData.serverConfigV4.serverTimestamp,
                    endPointInfo.url,
                    body,
                )

        if (parsedResponse == null) {
            return null
        }

        return try {
            val parsedLegacyConfig =
                parseConfiguration(serverData.serverConfiguration, body)

            ServerDataUpdate(parsedResponse.state, parsedResponse.configuration, parsedLegacyConfig)
        } catch (e: Exception) {
            Utility.logError(E.a(27931), E.a(27932), e)
            null
        }
    }
}
