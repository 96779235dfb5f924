/*
 * Caches the process dashboard data as a StoreItem fetched from ProcessService. Plain loads send
 * isForceRefresh false, while forceLoad passes the caller's flag, cancels any load in flight and
 * fetches again even when a value is held.
 */
package sk.tb.ib.tatraandroid.datastore

import sk.tb.mobapp.process.service.ProcessService
import sk.tb.mobapp.process.types.ProcessDashboardData
import sk.tb.mobapp.process.types.ProcessDashboardDataRequest

class ProcessDashboardDataStoreItem(
    store: AppDataStore,
    private val processService: ProcessService
) : StoreItem<ProcessDashboardData>(store) {

    private fun fetchDashboardData(forceReload: Boolean): ProcessDashboardData {
        val request = ProcessDashboardDataRequest().apply {
            this.isForceRefresh = forceReload
        }

        return processService
            .getDashboardDataWithForceRefresh(request)
    }

    fun forceLoad(forceRefresh: Boolean) {
        forceLoad {
            fetchDashboardData(forceRefresh)
        }
    }

    override fun loadValue(): ProcessDashboardData = fetchDashboardData(false)
}
