/*
 * Makes the date picker row clickable once a DatePicker is available. Each tap logs an analytics
 * event and opens the picker with its periods and current selection.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.DatePicker
import strings.NativeReporter

internal class PickerSetupAction(private val activity: SpendingReportCategoryDetailLiteActivity) : (DatePicker) -> Unit {
    override fun invoke(picker: DatePicker) {
        // A later call replaces this listener, so taps always use the most recently supplied
        // picker.
        activity.viewBinding.datePickerBinding.root.setOnClickListener {
            activity.analytics.trackEvent(NativeReporter.string(23809))
            activity.showDatePicker(picker.periods, picker.selection)
        }
    }
}
