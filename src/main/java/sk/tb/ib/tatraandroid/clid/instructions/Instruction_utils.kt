/*
 * Shows an abort dialog that cannot be cancelled. Only the positive button runs positiveCallback
 * with the activity; the other button only closes the dialog.
 */
package sk.tb.ib.tatraandroid.clid.instructions

import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.showDialog

fun BaseActivity.showTerminateDialog(positiveCallback: (FragmentActivity) -> Unit) {
    showDialog(
        title = R.string.abort_clid,
        message = R.string.clid_abort_message,
        cancelable = false,
        2131953579 to positiveCallback,
        2131953486 to { _: FragmentActivity ->
            //nothing
        }
    )
}
