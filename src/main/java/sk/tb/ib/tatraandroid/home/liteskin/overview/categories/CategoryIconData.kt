/*
 * Serializable value holding an optional name, icon and color together with a non-null
 * SpendingCategoryType; equality compares all four.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import java.io.Serializable
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingIcon

data class CategoryIconData(
    val name: String?,
    val icon: SpendingIcon?,
    val color: Long?,
    val type: SpendingCategoryType
) : Serializable
