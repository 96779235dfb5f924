package com.dortevik.revelocksdklib.services

import com.dortevik.revelocksdklib.models.ConnectivityReport
import com.dortevik.revelocksdklib.utils.di.Inject
import com.dortevik.revelocksdklib.utils.di.Injectable

/**
 * `SessionReportBuilder` is a class responsible for summarizing connectivity data
 * and building a report of that data for the session.
 *
 * This class retrieves the connectivity results for active defense, configuration,
 * and data from the `ConnectivityChecker` and generates a `ConnectivityReport` to
 * represent the current connectivity status and latency information.
 *
 * @param timeSource Provides the current network time
 */
@Injectable
class SessionReportBuilder(@field:Inject val timeSource: NetworkTime) {

    /**
     * Summarizes the active defense connectivity results.
     *
     * This function collects successful and failed connections for active defense
     * from the `ConnectivityChecker` and returns them along with the latency to
     * these connections.
     *
     * @return An array of Any type containing:
     * - The first successful connection.
     * - A list of failed connections.
     * - The latency to these connections.
     */
    private fun summarizeActiveDefense(): Array<Any?> {
        // Each summary has a fixed positional layout: the first reachable URL or null, then the
        // list of unreachable URLs, then the latency or null. Consumers read it by index, so the
        // order of the add calls must not change.
        val results = mutableListOf<Any?>()

        val successfullyConnectedActiveDefense = ConnectivityChecker.activeDefenseResults.filter { it.value }
        val unsuccessfullyPingedActiveDefense = ConnectivityChecker.activeDefenseResults.filter { !it.value }

        // "First" follows map iteration order. mutableMapOf keeps insertion order, which here is
        // the order in which probes finished.
        results.add(if (successfullyConnectedActiveDefense.isEmpty()) null else successfullyConnectedActiveDefense.keys.first())
        results.add(unsuccessfullyPingedActiveDefense.keys.toList())
        // This is the latency of the most recently finished active defense probe. It may belong to
        // a URL other than the one reported as reachable.
        results.add(ConnectivityChecker.activeDefenseLatency ?: null)

        return (results).toTypedArray()
    }

    /**
     * Summarizes the configuration connectivity results.
     *
     * This function collects successful and failed connections for configuration
     * from the `ConnectivityChecker` and returns them along with the latency to
     * these connections.
     *
     * @return An array of Any type containing:
     * - The first successful connection.
     * - A list of failed connections.
     * - The latency to these connections.
     */
    private fun summarizeConfiguration(): Array<Any?> {
        val results = mutableListOf<Any?>()

        // Values are non-null Booleans, so every entry falls into exactly one of these two
        // filters.
        val successfullyPingedConfiguration = ConnectivityChecker.configurationResults.filter { it.value == true }
        val unsuccessfullyPingedConfiguration = ConnectivityChecker.configurationResults.filter { it.value == false }

        results.add(if (successfullyPingedConfiguration.isEmpty()) null else successfullyPingedConfiguration.keys.first())
        results.add(unsuccessfullyPingedConfiguration.keys.toList())
        results.add(ConnectivityChecker.configurationLatency ?: null)

        return (results).toTypedArray()
    }

    /**
     * Summarizes the data connectivity results.
     *
     * This function collects successful and failed connections for data
     * from the `ConnectivityChecker` and returns them along with the latency to
     * these connections.
     *
     * @return An array of Any type containing:
     * - The first successful connection.
     * - A list of failed connections.
     * - The latency to these connections.
     */
    private fun summarizeData(): Array<Any?> {
        val results = mutableListOf<Any?>()

        val successfullyPingedData = ConnectivityChecker.dataResults.filter { it.value == true }
        val unsuccessfullyPingedData = ConnectivityChecker.dataResults.filter { it.value == false }

        results.add(if (successfullyPingedData.isEmpty()) null else successfullyPingedData.keys.first())
        results.add(unsuccessfullyPingedData.keys.toList())
        results.add(ConnectivityChecker.dataLatency ?: null)

        return (results).toTypedArray()
    }

    /**
     * Builds a connectivity report for the session.
     *
     * This function aggregates the summarized connectivity data (active defense,
     * configuration, and data) and adds it to the `ConnectivityReport`.
     *
     * @return A `ConnectivityReport` object containing the current time and
     * the summarized connectivity data.
     */
    fun buildReport() : ConnectivityReport {
        val report = ConnectivityReport()
        // The summaries are passed positionally as configuration, active defense, then data, so
        // swapping arguments silently mislabels them. They read the shared companion maps, so
        // probes still running are absent from the report.
        report.addDefenseData(
            timeSource.getCurrentTime(),
            summarizeConfiguration(),
            summarizeActiveDefense(),
            summarizeData()
        )
        return report
    }
}
