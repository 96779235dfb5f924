/*
 * Non-null icon and Long color pair, the value iconSelection publishes.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.mobapp.spendingreport2.types.SpendingIcon

data class CategoryIconWrapper(val icon: SpendingIcon, val color: Long)
