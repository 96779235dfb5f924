/*
 * Opens the spending-report category list for the fragment's time span and spending type, with the
 * final flag set to true. Unlike CategoriesClickListener, it logs no action before starting.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import android.view.View
import sk.tb.ib.tatraandroid.datastore.TimeSpan
import sk.tb.ib.tatraandroid.home.liteskin.overview.categories.list.SpendingReportCategoryListActivity

class OtherCategoriesClickListener(
    private val fragment: SpendingFragment,
    private val span: TimeSpan,
    private val type: SpendingType
) : View.OnClickListener {

    override fun onClick(v: View?) = with(fragment) {
        SpendingReportCategoryListActivity.start(
            baseActivity(),
            span.reportRequest,
            type.categoryType,
            true
        )
    }
}
