/*
 * Sort orders for the CO2 transaction list: by date or by CO2.
 */
package sk.tb.ib.tatraandroid.co2profile

enum class Co2SortByTab {
    DATE, CO2
}
