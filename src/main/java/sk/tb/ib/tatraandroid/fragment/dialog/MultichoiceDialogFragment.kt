package sk.tb.ib.tatraandroid.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.databinding.ItemMultichoiceDialogBinding
import java.io.Serializable

/**
 * A list of items to check: several when multiple, otherwise one. OK hands the whole list, with
 * its check marks, to the target fragment's IMultichoiceDialogFragment under the index it was
 * opened with.
 */
class MultichoiceDialogFragment : DialogFragment() {

    interface IMultichoiceDialogFragment<T> {
        fun onMultichoiceItemsSelected(index: Int, selectedItems: @JvmSuppressWildcards List<T>)
    }

    class MultichoiceItemWrapper<T> : Serializable {
        var data: T? = null
        var title: String? = null
        var checked: Boolean = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = (savedInstanceState?.getSerializable(ITEMS) ?: args.getSerializable(ITEMS)) as ArrayList<MultichoiceItemWrapper<*>>
        val multiple = args.getBoolean(MULTIPLE)
        val rows = object : ArrayAdapter<MultichoiceItemWrapper<*>>(requireContext(), 0, items) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = convertView?.let { ItemMultichoiceDialogBinding.bind(it) } ?: ItemMultichoiceDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                row.root.findViewById<CheckedTextView>(android.R.id.text1).apply {
                    text = items[position].title.orEmpty()
                    isChecked = items[position].checked
                }
                return row.root
            }
        }
        val builder = AlertDialog.Builder(requireContext()).setTitle(args.getString(TITLE))
            .setSingleChoiceItems(rows, -1) { _, which ->
                if (multiple) {
                    items[which].checked = !items[which].checked
                } else {
                    items.forEachIndexed { i, item -> item.checked = i == which }
                }
                rows.notifyDataSetChanged()
            }
        arguments = args.apply { putSerializable(ITEMS, items) }
        return builder
            .setPositiveButton(R.string.ok) { _, _ -> deliver(args.getInt(INDEX), items) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun deliver(index: Int, items: ArrayList<MultichoiceItemWrapper<*>>) {
        (targetFragment as? IMultichoiceDialogFragment<Any?>)?.onMultichoiceItemsSelected(index, items)
    }

    companion object {
        private const val TITLE = "title"
        private const val INDEX = "index"
        private const val MULTIPLE = "multiple"
        private const val ITEMS = "items"

        @Suppress("DEPRECATION")
        @JvmStatic
        fun showDialog(
            activity: FragmentActivity,
            targetFragment: Fragment,
            index: Int,
            title: String?,
            multiple: Boolean,
            items: ArrayList<MultichoiceItemWrapper<*>>?
        ) {
            val manager = activity.supportFragmentManager
            if (manager.isStateSaved) return
            MultichoiceDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putInt(INDEX, index)
                    putBoolean(MULTIPLE, multiple)
                    // Copies, so that the picker can tell the new check marks from its own.
                    putSerializable(ITEMS, ArrayList(items.orEmpty().map { item ->
                        MultichoiceItemWrapper<Any?>().also {
                            it.data = item.data
                            it.title = item.title
                            it.checked = item.checked
                        }
                    }))
                }
                setTargetFragment(targetFragment, 0)
                show(manager, MultichoiceDialogFragment::class.java.name)
            }
        }
    }
}
