/*
 * A click listener that always runs onBeforeClick, then runs onAccepted only if predicate returns
 * true for that click.
 */
package sk.tb.ib.tatraandroid.home

import android.view.View

class PredicateSelectionListener(
    private val predicate: () -> Boolean,
    private val onBeforeClick: () -> Unit,
    private val onAccepted: () -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View) {
        onBeforeClick()
        if (predicate()) {
            onAccepted()
        }
    }
}
