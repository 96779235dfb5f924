package sk.tb.ib.tatraandroid.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import sk.tb.ib.tatraandroid.activity.iface.IPaymentDateDialogListener
import sk.tb.ib.tatraandroid.databinding.ItemPaymentDateBinding

/**
 * Picks a payment's date from the calendar's entries (each row the entry's name over its date). The listener
 * gets the date, the entry's name and the request code, or the picked position when the dialog
 * has none; it lives with the dialog, so a recreated dialog picks for no one.
 */
class PaymentDateDialogFragment : DialogFragment() {

    private var listener: IPaymentDateDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val names = args.getStringArray(NAMES).orEmpty()
        val dates = args.getStringArray(DATES).orEmpty()
        val requestCode = args.getInt(REQUEST_CODE, NO_REQUEST_CODE)
        val rows = object : ArrayAdapter<String>(requireContext(), 0, dates) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = convertView?.let { ItemPaymentDateBinding.bind(it) } ?: ItemPaymentDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                row.root.labelText = names.getOrNull(position).orEmpty()
                row.root.inputText = dates[position]
                row.root.setClickAction {
                    dismiss()
                    listener?.onPaymentDateSelected(dates[position], names.getOrNull(position), if (requestCode == NO_REQUEST_CODE) position else requestCode)
                }
                return row.root
            }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setAdapter(rows, null)
            .create()
    }

    companion object {
        private const val TITLE = "title"
        private const val NAMES = "names"
        private const val DATES = "dates"
        private const val REQUEST_CODE = "requestCode"
        private const val NO_REQUEST_CODE = Int.MIN_VALUE

        @JvmStatic
        fun show(activity: FragmentActivity, listener: IPaymentDateDialogListener, requestCode: Int, title: String?, names: Array<String>, dates: Array<String>) =
            open(activity, listener, requestCode, title, names, dates)

        @JvmStatic
        fun show(activity: FragmentActivity, listener: IPaymentDateDialogListener, title: String?, names: Array<String>, dates: Array<String>) =
            open(activity, listener, NO_REQUEST_CODE, title, names, dates)

        private fun open(activity: FragmentActivity, listener: IPaymentDateDialogListener, requestCode: Int, title: String?, names: Array<String>, dates: Array<String>) {
            val manager = activity.supportFragmentManager
            if (manager.isStateSaved) return
            PaymentDateDialogFragment().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putStringArray(NAMES, names)
                    putStringArray(DATES, dates)
                    putInt(REQUEST_CODE, requestCode)
                }
            }.show(manager, PaymentDateDialogFragment::class.java.name)
        }
    }
}
