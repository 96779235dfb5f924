package com.dortevik.revelocksdklib.services

import com.dynatrace.android.callback.Callback
import com.dortevik.revelocksdklib.ConnectivityStatus
import com.dortevik.revelocksdklib.utils.RuntimeMarker
import com.dortevik.revelocksdklib.services.TimeSyncer.TimeSyncCallback
import com.dortevik.revelocksdklib.utils.di.Inject
import com.dortevik.revelocksdklib.utils.di.Injectable
import java.net.HttpURLConnection
import java.net.URL

/**
 * The `ConnectivityChecker` class is responsible for managing and executing connectivity checks
 * and also captures the latency of these checks. It implements the `TimeSyncer` interface and provides
 * the functionality needed to verify connectivity to various endpoints.
 *
 * @property taskExecutor An instance of `TaskExecutor` used to run asynchronous tasks for connectivity checks.
 * @property timeSource An instance of `NetworkTime` that provides the source for the current time, used for calculating latency.
 * @property endpointConfig An instance of `RemoteConfigManager` that manages the configuration of different endpoints.
 */
@Injectable
@RuntimeMarker
class ConnectivityChecker(
    @field:Inject private val taskExecutor: TaskExecutor,
    val timeSource: NetworkTime,
    private val endpointConfig: RemoteConfigManager
) : TimeSyncer {

    /**
     * These maps and latencies live in the companion object, so every ConnectivityChecker instance
     * shares them for the life of the process. A URL probed by one instance counts as probed for
     * all of them.
     */
    companion object {
        /**
         * Stores the results of connectivity checks for configuration endpoints.
         * The map keys are endpoint URLs and values represent the success of the connection attempt.
         */
        val configurationResults: MutableMap<String, Boolean> = mutableMapOf()
        /**
         * Stores the results of connectivity checks for data endpoints.
         * Similar to [configurationResults], but for data-related endpoints.
         */
        val dataResults: MutableMap<String, Boolean> = mutableMapOf()
        /**
         * Stores the results of connectivity checks for active defense endpoints.
         */
        val activeDefenseResults: MutableMap<String, Boolean> = mutableMapOf()
        /**
         * Stores the results of connectivity checks for control flow within sessions
         */
        val sessionControlFlowResults: MutableMap<String, Boolean> = mutableMapOf()
        /**
         * Stores the results of connectivity checks specific to data sessions.
         */
        var sessionDataResults: MutableMap<String, Boolean> = mutableMapOf()
        /**
         * Stores the results of connectivity checks specific to active defense sessions.
         */
        var sessionActiveDefenseResults: MutableMap<String, Boolean> = mutableMapOf()
        /**
         * Stores the latency of the last configuration endpoint check.
         */
        var configurationLatency: Long? = null
        /**
         * Stores the latency of the last data endpoint check.
         */
        var dataLatency: Long? = null
        /**
         * Stores the latency of the last active defense endpoint check.
         */
        var activeDefenseLatency: Long? = null
        /**
         * An instance of `ConnectivityStatus` that tracks the overall connectivity status of different endpoints.
         */
        @JvmStatic val connectivityStatus = ConnectivityStatus()

        /**
         * Private helper function to perform the actual connectivity check for a given endpoint and index.
         * The function attempts to establish an HTTP connection to the endpoint and updates the relevant result map and latency value.
         */
        private fun probeEndpoint(instance: ConnectivityChecker, endpoint: String, index: Int) {
            // The start time is taken before the URL is parsed. The latency therefore covers the
            // whole attempt, including failed ones that end at the connect timeout.
            val startTime = instance.timeSource.getCurrentTime()

            // This stays false unless every step below returns without throwing. A malformed URL,
            // a non-HTTP connection failing the cast, or a timeout all land in the catch and
            // record the endpoint as unreachable.
            var isReachable = false
            try {
                val urlConnection = URL(endpoint).openConnection()
                // Dynatrace instrumentation hook for the opened connection
                Callback.H(urlConnection)
                val connection = urlConnection as HttpURLConnection
                // This caps the connect phase at 3000 ms. An unreachable host yields a latency
                // near 3000 rather than the platform default.
                connection.connectTimeout = 3000
                // Connects through the Dynatrace callback
                Callback.b(connection)
                // This is set only once the connect call has returned. No response code or body is
                // read, so "reachable" means only that a connection could be opened.
                isReachable = true
                connection.disconnect()
            } catch (e: Exception) {
                // Connection failed
            }

            // The index selects which map and latency to write. A value matching none of the three
            // index fields records nothing. The active defense branch writes only its map and
            // latency and leaves connectivityStatus untouched.
            when (index) {
                instance.configurationIndex -> {
                    configurationResults[endpoint] = isReachable
                    connectivityStatus.configurationServiceConnectivity = isReachable
                    // Each finished probe of this kind overwrites the latency, so it reflects the
                    // most recent probe. For example, a start of 1000 and an end of 1250 store
                    // 250.
                    configurationLatency = instance.timeSource.getCurrentTime() - startTime
                }
                instance.dataIndex -> {
                    dataResults[endpoint] = isReachable
                    connectivityStatus.dataConnectivity = isReachable
                    dataLatency = instance.timeSource.getCurrentTime() - startTime
                }
                instance.activeDefenseIndex -> {
                    activeDefenseResults[endpoint] = isReachable
                    activeDefenseLatency = instance.timeSource.getCurrentTime() - startTime
                }
            }
        }
    }

    /**
     * Initiates a connectivity check to a data endpoint if it hasn't already been checked.
     * The check is executed asynchronously and its result is stored in the [dataResults] map.
     *
     * @param url The URL of the data endpoint to check for connectivity.
     */
    fun checkDataEndpoint(url: String) {
        // The map entry is written only when a probe finishes. This check therefore skips URLs
        // with a stored result, not probes still in flight. A failure is stored as false, so a
        // failing URL is not probed again.
        if (!dataResults.containsKey(url)) {
            scheduleProbe(dataIndex, url)
        }
    }

    /**
     * Initiates a connectivity check to an active defense endpoint if it hasn't already been checked.
     * The result is stored in the [activeDefenseResults] map.
     *
     * @param url The URL of the active defense endpoint to check for connectivity.
     */
    fun checkActiveDefenseEndpoint(url: String) {
        if (!activeDefenseResults.containsKey(url)) {
            scheduleProbe(activeDefenseIndex, url)
        }
    }

    /**
     * Initiates a connectivity check to a configuration endpoint if it hasn't already been checked.
     * The result is stored in the [configurationResults] map.
     *
     * @param url The URL of the configuration endpoint to check for connectivity.
     */
    fun checkConfigurationEndpoint(url: String) {
        if (!configurationResults.containsKey(url)) {
            scheduleProbe(configurationIndex, url)
        }
    }

    /**
     * Records the connectivity status for a data session and updates the overall connectivity status.
     * The result is stored in the [sessionDataResults] map.
     *
     * @param url The URL of the data session endpoint being checked.
     * @param isReachable A boolean indicating whether the endpoint was successfully reached.
     */
    fun recordSessionData(url: String, isReachable: Boolean) {
        sessionDataResults[url] = isReachable
        // The first recorded result is kept in sessionDataConnectivity. Every later one goes to
        // latestSessionDataConnectivity, so both the initial and the most recent outcome are
        // available.
        if (connectivityStatus.sessionDataConnectivity == null) {
            connectivityStatus.sessionDataConnectivity = isReachable
        } else {
            connectivityStatus.latestSessionDataConnectivity = isReachable
        }
    }

    /**
     * Initiates a connectivity check for an endpoint asynchronously.
     * The actual probing logic is executed in a separate task managed by [taskExecutor].
     *
     * @param index An integer representing the type of endpoint (configuration, data, or active defense).
     * @param url The URL of the endpoint to check.
     */
    private fun scheduleProbe(index: Int, url: String) {
        // The probe runs on the executor so the caller never blocks on the network. Results appear
        // in the shared maps only after the task completes.
        taskExecutor.submitRunnable {
            probeEndpoint(this, url, index)
        }
    }

    /**
     * Records the connectivity status for a control flow session and updates the overall connectivity status.
     * The result is stored in the [sessionControlFlowResults] map.
     *
     * @param url The URL of the control flow session endpoint being checked.
     * @param isReachable A boolean indicating whether the endpoint was successfully reached.
     */
    fun recordSessionControlFlow(url: String, isReachable: Boolean) {
        sessionControlFlowResults[url] = isReachable
        // Unlike the data and active defense variants, this overwrites a single field, so only the
        // latest control flow result is kept.
        connectivityStatus.sessionControlFlowConnectivity = isReachable
    }

    /**
     * Starts connectivity checks for the configuration, data and active defense endpoints
     * and then notifies the callback.
     */
    override fun requestTimeSync(callback: TimeSyncCallback?) {
        // These calls only schedule probes. The callback below fires immediately, usually before
        // any probe has finished, so results may still be missing when onComplete runs.
        checkConfigurationEndpoint(endpointConfig.getRequestUrl())
        checkDataEndpoint(endpointConfig.getEndpoint())
        checkActiveDefenseEndpoint(endpointConfig.getServerUrl())
        callback?.onComplete()
    }

    /**
     * Records the connectivity status for an active defense session and updates the overall connectivity status.
     * The result is stored in the [sessionActiveDefenseResults] map.
     *
     * @param url The URL of the active defense session endpoint being checked.
     * @param isReachable A boolean indicating whether the endpoint was successfully reached.
     */
    fun recordSessionActiveDefense(url: String, isReachable: Boolean) {
        sessionActiveDefenseResults[url] = isReachable
        if (connectivityStatus.sessionActiveDefenseConnectivity == null) {
            connectivityStatus.sessionActiveDefenseConnectivity = isReachable
        } else {
            connectivityStatus.latestSessionActiveDefenseConnectivity = isReachable
        }
    }

    /**
     * probeEndpoint routes results by matching these values, so the three must stay distinct. If
     * two were equal, the branch listed first in its when would take both.
     */
    val dataIndex = 2
    val activeDefenseIndex = 3
    val configurationIndex = 1
}
