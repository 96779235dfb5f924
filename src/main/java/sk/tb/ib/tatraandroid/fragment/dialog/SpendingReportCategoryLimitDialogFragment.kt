package sk.tb.ib.tatraandroid.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.iface.ISpendingReportCategoryLimitDialogListener

/**
 * Sets a spending category's limit (budget): the amount typed, or none when the field is left
 * empty, goes to the activity as its ISpendingReportCategoryLimitDialogListener.
 */
class SpendingReportCategoryLimitDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            setText(args.getString(LIMIT).orEmpty())
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setView(input)
            .setPositiveButton(R.string.general_ok) { _, _ ->
                val amount = input.text.toString().replace(',', '.').trim().takeIf { it.isNotEmpty() }?.toBigDecimalOrNull()
                (activity as? ISpendingReportCategoryLimitDialogListener)?.onSpendingLimitChanged(args.getLong(CATEGORY_ID), amount)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        private const val TITLE = "title"
        private const val CATEGORY_ID = "categoryId"
        private const val LIMIT = "limit"

        fun show(title: String?, categoryId: Long, limit: BigDecimal?, fragmentManager: FragmentManager) {
            if (fragmentManager.isStateSaved) return
            SpendingReportCategoryLimitDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putLong(CATEGORY_ID, categoryId)
                    putString(LIMIT, limit?.toPlainString())
                }
            }.show(fragmentManager, SpendingReportCategoryLimitDialogFragment::class.java.name)
        }
    }
}
