package sk.tb.ib.tatraandroid.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.api.service.currentServerConfig

/**
 * The debug menu's environment choice: shows the server that the app activates against (its
 * name and address), which the tatra.server.url setting chooses.
 */
class DebugActivationDialogFragment : DialogFragment() {

    /**
     * The screens that offer the debug activation.
     */
    interface IDebugActivation

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val server = currentServerConfig(requireContext())
        return AlertDialog.Builder(requireContext())
            .setTitle(server.name)
            .setMessage(server.url)
            .setPositiveButton(R.string.general_ok, null)
            .create()
    }

    companion object {
        private const val TAG = "debug_activation"

        fun <T> show(manager: FragmentManager, activity: T) where T : FragmentActivity, T : IDebugActivation {
            if (!manager.isStateSaved) DebugActivationDialogFragment().show(manager, TAG)
        }
    }
}
