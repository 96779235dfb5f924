/*
 * Returns true for activities of either generic form screen type.
 */
package sk.tb.ib.tatraandroid.genericforms

import android.app.Activity

internal val GenericFormActivityFilter = { activity: Activity ->
	activity is GenericFormActivity || activity is GenericFormPublicActivity
}
