/*
 * Names each place the feature is opened from, with the label it sends as the analytics
 * source_location value.
 */
package sk.tb.ib.tatraandroid.safe2spend

import sk.tb.ib.tatraandroid.session.TBAnalyticsService

enum class Safe2SpendLocation(private val label: String) {
	FULL_MENU("menu"),
	FULL_WIDGET("dashboard"),
	LITE("lite");

	fun getAnalyticsParams() = TBAnalyticsService.paramsOf("source_location", label)
}
