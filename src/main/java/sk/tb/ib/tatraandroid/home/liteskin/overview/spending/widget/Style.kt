/*
 * Selects which layout each spending column shows: full or lite.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget

enum class Style {
    FULL,
    LITE
}
