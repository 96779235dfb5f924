/*
 * Activity predicate that returns false for home and entrance activities and true for all others,
 * launching the menu action once on whichever of the two matches fromHome.
 */
package sk.tb.ib.tatraandroid.genericforms

import android.app.Activity
import kotlin.jvm.internal.Ref
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.home.HomeActivity
import sk.tb.ib.tatraandroid.home.navigation.MenuMoreItem
import sk.tb.ib.tatraandroid.landing.EntranceActivity
import sk.tb.mobapp.types.forms.actions.AppAction

internal class MenuMoreLaunchFilter(
		private val shown: Ref.BooleanRef,
		private val fromHome: Boolean,
		private val appAction: AppAction
) : (Activity) -> Boolean {
	override fun invoke(activity: Activity): Boolean {
		return when (activity) {
			is HomeActivity, is EntranceActivity -> {
				// The shared BooleanRef lets separate invocations agree that the action already
				// launched, so later matching activities launch nothing.
				if (!shown.element) {
					if (fromHome && activity is HomeActivity ||
							!fromHome && activity is EntranceActivity) {
						MenuMoreItem.launchByActionType(appAction.action, activity as BaseActivity)

						shown.element = true
					}
				}

				false
			}
			else -> true
		}
	}
}
