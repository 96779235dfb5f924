package sk.tb.ib.tatraandroid.tam

import android.app.AlertDialog
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.view.ContextMenu
import sk.tb.mobapp.investment.types.InvestmentSaving

private const val RENAME = "rename"

/**
 * The detail screens' menu: renaming the product, offered where the bank allows it; the new name
 * goes to rename.
 */
internal fun ContextMenu.offerRename(activity: FragmentActivity, saving: InvestmentSaving, rename: (String) -> Unit) {
    setActions(listOf(ContextMenu.ContextAction(RENAME, R.drawable.ic_edit, activity.getString(R.string.tam_detail_rename), saving.isChangeNicknameAvailable)))
    setClickListener {
        val field = EditText(activity).apply { setText(saving.name) }
        AlertDialog.Builder(activity)
            .setTitle(R.string.tam_detail_rename)
            .setView(field)
            .setPositiveButton(R.string.tam_detail_rename) { _, _ -> rename(field.text.toString()) }
            .setNegativeButton(R.string.close, null)
            .show()
    }
}
