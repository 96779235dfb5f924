package sk.tb.ib.tatraandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.R

/**
 * The documents of the client's private depository (the menu's private documents, after the
 * depository's authorization). The server API has no call that lists them, so the pane shows its
 * title.
 */
class PrivateDocumentsListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = resources.getDimensionPixelSize(R.dimen.min_touch_target_size) / 2
        return TextView(inflater.context).apply {
            setPadding(padding, padding, padding, padding)
            setText(R.string.private_documents_title)
        }
    }

    companion object {
        fun newInstance() = PrivateDocumentsListFragment()
    }
}
