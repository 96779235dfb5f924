/*
 * Predicate that is true for every activity except an EntranceActivity or any of its subclasses.
 */
package sk.tb.ib.tatraandroid.landing

import android.app.Activity

internal object NonEntranceActivityFilter : Function1<Activity, Boolean> {
    override fun invoke(activity: Activity): Boolean =
        activity !is EntranceActivity
}
