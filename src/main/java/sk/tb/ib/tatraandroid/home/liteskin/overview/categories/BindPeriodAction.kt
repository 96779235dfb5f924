/*
 * Fills the activity's date picker with a loaded time span. The label comes from a second piece of
 * network data given to the constructor.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.setDatePicker
import strings.NativeReporter

internal class BindPeriodAction(private val activity: SpendingReportCategoryDetailLiteActivity, private val data: NetworkData<*>) : (NetworkData.Value<*>) -> Unit {
    override fun invoke(value: NetworkData.Value<*>) {
        // The unchecked cast assumes the value holds a TimeSpan. When valueOrNull on data yields
        // null, the label falls back to the NativeReporter string.
        setDatePicker(activity.viewBinding.datePickerBinding, (value as NetworkData.Value<TimeSpan>).value, data.valueOrNull() as String? ?: NativeReporter.string(55340))
    }
}
