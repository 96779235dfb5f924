package sk.tb.ib.tatraandroid.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.io.Serializable
import sk.tb.ib.tatraandroid.databinding.ItemSpinnerDialogBinding

/**
 * A dialog that lists items to pick one from. The pick goes to the target fragment, or else to the
 * activity, as SpinnerDialogItemSelectListener.onSpinnerItemSelected(requestCode, position, item).
 */
class SpinnerDialogFragment : DialogFragment() {

    interface SpinnerDialogItemSelectListener<T> {
        fun onSpinnerItemSelected(requestCode: Int, which: Int, item: T)
    }

    /**
     * An item shown by its label; the pick hands over the wrapper.
     */
    class ItemWrapper<T>(val value: T, val label: String) : Serializable {
        override fun toString(): String = label
    }

    enum class ItemType {
        NORMAL,
        DESCRIPTION
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = args.getSerializable(ITEMS) as ArrayList<Any?>
        val requestCode = args.getInt(REQUEST_CODE)
        isCancelable = args.getBoolean(CANCELABLE)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setSingleChoiceItems(rows(items), args.getInt(SELECTED)) { _, which ->
                dismiss()
                listener()?.onSpinnerItemSelected(requestCode, which, items[which])
            }
            .create()
    }

    /**
     * Each item on its row, by its label.
     */
    private fun rows(items: List<Any?>) = object : ArrayAdapter<Any?>(requireContext(), 0, items) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = convertView?.let { ItemSpinnerDialogBinding.bind(it) } ?: ItemSpinnerDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            row.root.text = items[position].toString()
            return row.root
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun listener(): SpinnerDialogItemSelectListener<Any?>? =
        (targetFragment ?: activity) as? SpinnerDialogItemSelectListener<Any?>

    companion object {
        private const val TITLE = "title"
        private const val ITEMS = "items"
        private const val SELECTED = "selected"
        private const val REQUEST_CODE = "request_code"
        private const val CANCELABLE = "cancelable"

        @Suppress("DEPRECATION")
        private fun open(
            fragmentManager: FragmentManager,
            target: Fragment?,
            requestCode: Int,
            title: String?,
            selected: Int,
            items: List<*>?,
            cancelable: Boolean
        ) {
            SpinnerDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putSerializable(ITEMS, ArrayList(items.orEmpty()))
                    putInt(SELECTED, selected)
                    putInt(REQUEST_CODE, requestCode)
                    putBoolean(CANCELABLE, cancelable)
                }
                target?.let { setTargetFragment(it, requestCode) }
            }.show(fragmentManager, SpinnerDialogFragment::class.java.name)
        }

        /**
         * Lists the items for the activity, which gets the pick; selected is the checked position
         * (-1 for none).
         */
        @JvmStatic
        @JvmOverloads
        fun show(activity: FragmentActivity, requestCode: Int, title: Int, selected: Int, items: List<*>?, cancelable: Boolean, itemType: ItemType = ItemType.NORMAL) =
            open(activity.supportFragmentManager, null, requestCode, activity.getString(title), selected, items, cancelable)

        @JvmStatic
        fun showWithItemType(activity: FragmentActivity, requestCode: Int, title: Int, selected: Int, items: List<*>?, cancelable: Boolean, itemType: ItemType) =
            show(activity, requestCode, title, selected, items, cancelable, itemType)

        @JvmStatic
        fun show(activity: FragmentActivity, title: String?, items: List<*>?, requestCode: Int) =
            open(activity.supportFragmentManager, null, requestCode, title, -1, items, true)

        /**
         * Lists the items for the target fragment, which gets the pick.
         */
        @JvmStatic
        @JvmOverloads
        fun showDialog(fragmentManager: FragmentManager, target: Fragment, requestCode: Int, title: String?, selected: Int, items: List<*>?, cancelable: Boolean, itemType: ItemType = ItemType.NORMAL) =
            open(fragmentManager, target, requestCode, title, selected, items, cancelable)

        @JvmStatic
        @JvmOverloads
        fun showDialog(fragmentManager: FragmentManager, target: Fragment, requestCode: Int, title: Int, selected: Int, items: List<*>?, cancelable: Boolean, itemType: ItemType = ItemType.NORMAL) =
            open(fragmentManager, target, requestCode, target.getString(title), selected, items, cancelable)

        @JvmStatic
        fun show(fragmentManager: FragmentManager, target: Fragment, requestCode: Int, title: String?, selected: Int, items: List<*>?, cancelable: Boolean, itemType: ItemType) =
            open(fragmentManager, target, requestCode, title, selected, items, cancelable)

        @JvmStatic
        fun showSpinner(fragmentManager: FragmentManager, target: Fragment, requestCode: Int, title: String?, selected: Int, items: List<*>?, cancelable: Boolean) =
            open(fragmentManager, target, requestCode, title, selected, items, cancelable)
    }
}
