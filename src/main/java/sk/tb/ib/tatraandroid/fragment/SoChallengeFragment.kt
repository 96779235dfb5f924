package sk.tb.ib.tatraandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf

/**
 * The confirmation of a standing order's change, sent to the client's phone number; the screen
 * shows that number.
 */
class SoChallengeFragment : ProjectBaseFragment() {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = arguments?.getString(MSISDN) }

    companion object {
        private const val MSISDN = "msisdn"

        fun newInstance(msisdn: String?) = SoChallengeFragment().apply {
            arguments = bundleOf(MSISDN to msisdn)
        }
    }
}
