/*
 * Lists the three transaction filter tabs, each holding the key for its button label, and looks up
 * a tab by its position.
 */
package sk.tb.ib.tatraandroid.safe2spend

import java.util.NoSuchElementException

import strings.NativeReporter

enum class Safe2SpendTab(private val buttonKey: String) {
	ALL("safe_to_spend_all_tab_button"),
	NOT_PAID("safe_to_spend_unpaid_tab_button"),
	PAID("safe_to_spend_paid_tab_button");

	fun getButtonKey() = buttonKey

	companion object
	{
		// Scans the three values. An ordinal outside 0..2 throws NoSuchElementException instead of
		// returning null.
		fun fromOrdinal(ordinal : Int) : Safe2SpendTab = Safe2SpendTab.values().find{value -> value.ordinal == ordinal} ?: throw NoSuchElementException(NativeReporter.get(17805))
	}
}
