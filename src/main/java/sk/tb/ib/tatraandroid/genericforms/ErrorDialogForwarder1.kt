/*
 * Shows each received message, possibly null, through the helper's error dialog on the stored
 * activity.
 */
package sk.tb.ib.tatraandroid.genericforms

import sk.tb.ib.tatraandroid.activity.base.BaseActivity

internal class ErrorDialogForwarder(
		private val helper: GenericFormHelper,
		private val activity: BaseActivity) : (String?) -> Unit {
	override fun invoke(msg: String?) {
		helper.showErrorDialog(activity, msg)
	}
}
