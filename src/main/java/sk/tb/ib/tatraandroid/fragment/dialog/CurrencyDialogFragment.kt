package sk.tb.ib.tatraandroid.fragment.dialog

import androidx.fragment.app.FragmentActivity

/**
 * Picks a payment's currency from a list (SpinnerDialogFragment).
 */
object CurrencyDialogFragment {

    @JvmStatic
    fun show(activity: FragmentActivity, requestCode: Int, title: Int, selected: Int, items: List<*>?, cancelable: Boolean) =
        SpinnerDialogFragment.show(activity, requestCode, title, selected, items, cancelable)
}
