/*
 * Opens the spending-report category list from the spending fragment for a fixed time span and
 * spending type, and logs the action through the fragment before it starts the screen.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import android.view.View
import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.list.SpendingReportCategoryListActivity
import strings.E

class CategoriesClickListener(
    private val fragment: SpendingFragment,
    private val span: TimeSpan,
    private val type: SpendingType
) : View.OnClickListener {

    override fun onClick(v: View?) = with(fragment) {
        logAction(E.a(28768))
        // The last argument is false here and true in OtherCategoriesClickListener, which
        // otherwise opens the same list.
        SpendingReportCategoryListActivity.start(
            baseActivity(),
            span.reportRequest,
            type.categoryType,
            false
        )
    }
}
