package sk.tb.ib.tatraandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.types.forms.controls.SearchField

/**
 * The search of a form's search field (its title, the field's current text). No sk.tb.mobapp
 * service answers a search field's items, so nothing is picked and closing leaves the field as
 * it was.
 */
class SearchFieldControlFragment : ProjectBaseFragment() {

    override fun getScreenTitle(): String? = arguments?.getString(TITLE)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val field = arguments?.getSerializable(FIELD) as? SearchField
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = getScreenTitle() })
            addView(TextView(context).apply { text = field?.text })
            addView(Button(context).apply {
                setText(R.string.close)
                setOnClickListener { requireActivity().finish() }
            })
        }
    }

    companion object {
        private const val FIELD = "field"
        private const val TITLE = "title"
        private const val INDEX = "index"

        fun newInstance(field: SearchField, title: String?, index: Int): SearchFieldControlFragment =
            SearchFieldControlFragment().apply { arguments = bundleOf(FIELD to field, TITLE to title, INDEX to index) }
    }
}
