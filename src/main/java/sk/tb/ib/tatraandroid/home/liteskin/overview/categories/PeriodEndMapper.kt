package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.mobapp.spendingreport2.types.SpendingReportCalendar

// Maps a loaded calendar to its custom period end, passing the other states through.
internal object PeriodEndMapper : (NetworkData<*>) -> NetworkData<*> {
    /**
     * The Value branch expects a SpendingReportCalendar and throws ClassCastException otherwise;
     * failures keep their throwable, while Null and Loading pass through.
     */
    override fun invoke(data: NetworkData<*>): NetworkData<*> = when (data) {
        is NetworkData.Value -> NetworkData.Value((data.value as SpendingReportCalendar).currentPeriodCustomEnd)
        is NetworkData.Failure -> NetworkData.Failure<Any?>(data.throwable)
        is NetworkData.Null -> NetworkData.Null
        is NetworkData.Loading -> NetworkData.Loading
    }
}
