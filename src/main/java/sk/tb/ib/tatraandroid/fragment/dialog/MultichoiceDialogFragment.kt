package sk.tb.ib.tatraandroid.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.R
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
        val titles = items.map { it.title.orEmpty() }.toTypedArray()
        val builder = AlertDialog.Builder(requireContext()).setTitle(args.getString(TITLE))
        if (args.getBoolean(MULTIPLE)) {
            builder.setMultiChoiceItems(titles, items.map { it.checked }.toBooleanArray()) { _, which, isChecked ->
                items[which].checked = isChecked
            }
        } else {
            builder.setSingleChoiceItems(titles, items.indexOfFirst { it.checked }) { _, which ->
                items.forEachIndexed { i, item -> item.checked = i == which }
            }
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
