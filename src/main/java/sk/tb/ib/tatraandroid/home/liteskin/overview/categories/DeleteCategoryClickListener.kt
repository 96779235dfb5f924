/*
 * When its row is tapped, shows a confirmation dialog for deleting one category. The title, the
 * message with the category name, and the delete and cancel labels are all resolved through the
 * toolbar's string extension. The activity supplies both the context and its fragment manager.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import android.view.View
import androidx.appcompat.widget.Toolbar
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory

internal class DeleteCategoryClickListener(
    private val activity: SpendingReportCategoryDetailLiteActivity,
    private val toolbar: Toolbar,
    private val category: SpendingReportCategory,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Code 1338 is passed with this dialog. It is distinct from the 1337 that
        // EditCategoryAction passes when it starts the edit screen.
        TatraDialogHelper.show(
            activity,
            activity.supportFragmentManager,
            null,
            1338,
            toolbar.string(R.string.spending_report_category_action_delete),
            toolbar.string(R.string.spending_report_category_action_delete_confirmation, category.name),
            toolbar.string(R.string.common_button_delete),
            toolbar.string(R.string.common_button_cancel),
        )
    }
}
