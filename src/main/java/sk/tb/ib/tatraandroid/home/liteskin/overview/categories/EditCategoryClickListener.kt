/*
 * On tap, dismisses the bottom sheet through dismissWith. It hands dismissWith an
 * EditCategoryAction, which opens the edit screen for this category from the detail activity.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import android.view.View
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory

internal class EditCategoryClickListener(
    private val fragment: BottomSheetFragment<*>,
    private val activity: SpendingReportCategoryDetailLiteActivity,
    private val category: SpendingReportCategory,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.dismissWith(EditCategoryAction(activity, category))
    }
}
