package sk.tb.ib.tatraandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * One pending payment. The screen is opened with no payment in its arguments and no service
 * loads one by itself, so it shows the screen's title.
 */
class PendingPaymentDetailFragment : ProjectBaseFragment() {

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = requireActivity().title }
}
