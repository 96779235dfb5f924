/*
 * Sets up the category actions bottom sheet. The edit row is shown only for editable categories,
 * and the delete row only for deletable ones. Each row gets a click listener built from this
 * category and activity. Edit also receives the sheet's fragment so it can dismiss the sheet, and
 * delete receives the toolbar.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import androidx.appcompat.widget.Toolbar
import sk.tb.ib.tatraandroid.databinding.BottomSheetCategoryActionsBinding
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.spendingreport2.types.SpendingReportCategory

internal class CategoryActionsBinder(
    private val category: SpendingReportCategory,
    private val activity: SpendingReportCategoryDetailLiteActivity,
    private val toolbar: Toolbar,
) : (BottomSheetFragment<BottomSheetCategoryActionsBinding>, BottomSheetCategoryActionsBinding) -> Unit {
    override fun invoke(fragment: BottomSheetFragment<BottomSheetCategoryActionsBinding>, binding: BottomSheetCategoryActionsBinding) {
        binding.secondLayout.visibleIf(category.editable)
        binding.secondLayout.setOnClickListener(EditCategoryClickListener(fragment, activity, category))
        binding.actionsLayout.visibleIf(category.deletable)
        // The delete listener uses the toolbar only to resolve the texts for its confirmation
        // dialog.
        binding.actionsLayout.setOnClickListener(DeleteCategoryClickListener(activity, toolbar, category))
    }
}
