/*
 * Lists the two tab values, TRANSACTIONS and CATEGORIES.
 */
package sk.tb.ib.tatraandroid.co2profile

enum class Co2ProfileTab {
    TRANSACTIONS,
    CATEGORIES,
}
