/*
 * Closes the activity passed to it when invoked, but only if finish is true.
 */
package sk.tb.ib.tatraandroid.genericforms

import androidx.fragment.app.FragmentActivity

internal class ErrorDialogCallback(private val finish: Boolean) : Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity) {
        if (finish) {
            activity.finish()
        }
    }
}
