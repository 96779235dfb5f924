/*
 * Callback that resets the shared Compose state to null whenever it runs, ignoring the activity it
 * is given.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

class ClearStateOnResult(private val state: MutableState<Any?>) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        state.value = null
    }
}
