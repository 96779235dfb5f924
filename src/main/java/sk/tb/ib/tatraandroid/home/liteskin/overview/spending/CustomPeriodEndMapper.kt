package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.mobapp.spendingreport2.types.SpendingReportCalendar

/**
 * Maps loaded calendar data to the end of its custom period, passing other states through.
 */
internal object CustomPeriodEndMapper : (NetworkData<*>) -> NetworkData<*> {
    /**
     * A loaded value must be a SpendingReportCalendar, or the cast throws; Failure keeps its
     * error, and Null and Loading pass through unchanged.
     */
    override operator fun invoke(data: NetworkData<*>): NetworkData<*> = when (data) {
        is NetworkData.Value -> NetworkData.Value((data.value as SpendingReportCalendar).currentPeriodCustomEnd)
        is NetworkData.Failure -> NetworkData.Failure<Any?>(data.error)
        NetworkData.Null -> NetworkData.Null
        NetworkData.Loading -> NetworkData.Loading
    }
}
