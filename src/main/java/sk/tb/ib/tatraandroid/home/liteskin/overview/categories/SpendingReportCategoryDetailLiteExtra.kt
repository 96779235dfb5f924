/*
 * Holds a single SpendingReportCategory as an Extra subclass and adds no other state.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.ib.tatraandroid.cards.pin.Extra
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory

class SpendingReportCategoryDetailLiteExtra(
    val category: SpendingReportCategory
) : Extra()
