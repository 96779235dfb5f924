package sk.tb.ib.tatraandroid.genericforms

import android.app.Activity
import sk.tb.ib.tatraandroid.landing.EntranceActivity

/**
 * Calls resumeClid on an entrance activity and returns false for it, true for any other.
 */
internal val EntranceActivityFilter = { activity: Activity ->
	val result = activity is EntranceActivity

	if (result) {
		(activity as EntranceActivity).resumeClid()
	}

	!result
}
