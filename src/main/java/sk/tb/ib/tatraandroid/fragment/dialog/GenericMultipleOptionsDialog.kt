package sk.tb.ib.tatraandroid.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.genericforms.GenericFormHelper
import sk.tb.mobapp.types.forms.actions.ShowEnhancedAlert

/**
 * A form's alert with its message over a list of options, each named by its action's label. A
 * tap closes the alert and performs that option's action through the activity's form helper.
 */
class GenericMultipleOptionsDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val alert = requireArguments().getSerializable(ALERT) as ShowEnhancedAlert
        val options = alert.options.orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(alert.message)
            .setItems(options.map { it.label.orEmpty() }.toTypedArray()) { _, which ->
                (activity as? GenericFormHelper.GenericFormActionPerformer)?.performAction(options[which])
            }
            .create()
    }

    companion object {
        private const val ALERT = "alert"

        @JvmStatic
        fun show(activity: FragmentActivity, action: ShowEnhancedAlert) {
            val manager = activity.supportFragmentManager
            if (manager.isStateSaved) return
            GenericMultipleOptionsDialog().apply {
                arguments = Bundle().apply { putSerializable(ALERT, action) }
                show(manager, GenericMultipleOptionsDialog::class.java.name)
            }
        }
    }
}
