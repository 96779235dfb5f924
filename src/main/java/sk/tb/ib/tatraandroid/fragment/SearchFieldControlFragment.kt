package sk.tb.ib.tatraandroid.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import sk.tb.mobapp.types.forms.controls.SearchField

/**
 * A form's search field opened on its own screen: its title and the text it holds.
 */
class SearchFieldControlFragment : ProjectBaseFragment() {

    override fun getScreenTitle(): String? = arguments?.getString(TITLE)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val field = arguments?.getSerializable(FIELD) as? SearchField
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            listOfNotNull(getScreenTitle(), field?.text).forEach { line -> addView(TextView(context).apply { text = line }) }
        }
    }

    companion object {
        private const val FIELD = "field"
        private const val TITLE = "title"
        private const val REQUEST_CODE = "requestCode"

        fun newInstance(field: SearchField, title: String?, requestCode: Int) = SearchFieldControlFragment().apply {
            arguments = bundleOf(FIELD to field, TITLE to title, REQUEST_CODE to requestCode)
        }
    }
}
