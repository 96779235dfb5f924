package sk.tb.ib.tatraandroid.fragment.dialog

import androidx.fragment.app.FragmentActivity

/**
 * Picks who pays a foreign payment's charges, from the list the server gives
 * (SpinnerDialogFragment).
 */
object ChargesDialogFragment {

    @JvmStatic
    fun showDialog(activity: FragmentActivity, requestCode: Int, title: Int, selected: Int, items: List<*>?, cancelable: Boolean) =
        SpinnerDialogFragment.show(activity, requestCode, title, selected, items, cancelable)
}
