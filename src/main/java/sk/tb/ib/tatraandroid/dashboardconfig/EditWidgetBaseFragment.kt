/*
 * Guards back navigation for subclasses. If hasPendingChanges() is true, a confirmation dialog
 * with request code 777 opens and the back press is consumed. The dialog's negative-button
 * callback with that same code then leaves the screen.
 */
package sk.tb.ib.tatraandroid.dashboardconfig

import com.avast.android.dialogs.core.INegativeButtonDialogListener
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.showConfirmationDialog
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.mobapp.common.extensions.goToBack
import sk.tb.mobapp.common.extensions.string

/**
 * Base fragment for editing widgets configurations
 */
abstract class EditWidgetBaseFragment : ProjectBaseFragment(), INegativeButtonDialogListener {
    abstract fun hasPendingChanges(): Boolean

    override fun onBackPressed(ignoreCancel: Boolean): Boolean {
        return if (hasPendingChanges()) {
            showConfirmationDialog(
                777,
                string(R.string.canceled),
                string(R.string.home_dashboard_cancel_message),
                string(R.string.cancel),
                string(R.string.confirm))
            // Returning true consumes the back press, so the screen stays open until the dialog is
            // answered.
            true
        } else {
            // With no pending changes, back handling falls through to the parent.
            super.onBackPressed(ignoreCancel)
        }
    }

    override fun onNegativeButtonClicked(requestCode: Int) {
        // The code must match the one passed to showConfirmationDialog, and callbacks from other
        // dialogs are ignored.
        if (requestCode == 777) {
            requireActivity().goToBack()
        }
    }

    companion object
}
