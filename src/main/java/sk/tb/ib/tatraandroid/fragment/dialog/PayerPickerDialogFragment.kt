package sk.tb.ib.tatraandroid.fragment.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Picks the account that pays, for the target fragment (SpinnerDialogFragment); the pick is the
 * payer itself.
 */
object PayerPickerDialogFragment {

    /**
     * withDescription lists the payers with their descriptions (SpinnerDialogFragment's
     * DESCRIPTION item type).
     */
    @JvmStatic
    fun show(
        fragmentManager: FragmentManager, target: Fragment, requestCode: Int, title: Int, selected: Int, items: List<*>?,
        cancelable: Boolean, withDescription: Boolean
    ) = SpinnerDialogFragment.showDialog(
        fragmentManager, target, requestCode, title, selected, items, cancelable,
        if (withDescription) SpinnerDialogFragment.ItemType.DESCRIPTION else SpinnerDialogFragment.ItemType.NORMAL
    )
}
