/*
 * Bottom sheet that shows the category actions layout and passes the sheet and its binding to the
 * callback given at construction. Without an argument the callback does nothing.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories.list

import android.view.LayoutInflater
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.databinding.BottomSheetCategoryActionsBinding
import sk.tb.ib.tatraandroid.home.liteskin.bottomsheet.BottomSheetFragment

/**
 * Bottom sheet that offers the actions available for a single spending category.
 */
class CategoryDetailOptionsBottomSheetFragment(
    private val callback: (BottomSheetFragment<BottomSheetCategoryActionsBinding>, BottomSheetCategoryActionsBinding) -> Unit = { _, _ -> }
) : BottomSheetFragment<BottomSheetCategoryActionsBinding>(callback) {

    // Inflated without attaching to the container, leaving the base sheet to place the returned
    // root.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BottomSheetCategoryActionsBinding =
        BottomSheetCategoryActionsBinding.inflate(inflater, container, false)
}
