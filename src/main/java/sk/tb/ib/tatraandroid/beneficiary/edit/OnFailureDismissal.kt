/*
 * Activity callback that does nothing when invoked; the activity passed in is ignored.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.fragment.app.FragmentActivity

object OnFailureDismissal : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
    }

}
