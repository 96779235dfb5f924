package sk.tb.ib.tatraandroid.home.liteskin

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/**
 * The lite settings' invitation: the client invites someone to the app by sharing the
 * invitation's text with an app of their choice.
 */
class InvitationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val text = getString(R.string.invitation_text)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.invitation_title)
            .setMessage(text)
            .setPositiveButton(R.string.invitation_share) { _, _ ->
                (requireActivity() as BaseActivity).share(text, getString(R.string.invitation_title), getString(R.string.invitation_title))
            }
            .setNegativeButton(R.string.general_cancel, null)
            .create()
    }

    companion object {
        const val KEY = "invitation"
    }
}
