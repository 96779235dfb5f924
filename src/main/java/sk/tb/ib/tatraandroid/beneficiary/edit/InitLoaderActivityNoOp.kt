/*
 * Activity callback that does nothing; it is the warning dialog's negative-button action.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.fragment.app.FragmentActivity

internal object InitLoaderActivityNoOp : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = Unit
}
