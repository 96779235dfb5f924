/*
 * Holds two star-projected lists whose elements read back only as Any?.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

data class SpendingIconsAndColors(val icons: List<*>, val colors: List<*>)
