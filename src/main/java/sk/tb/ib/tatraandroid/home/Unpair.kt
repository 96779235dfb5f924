/*
 * Dialogs and BaseActivity extensions that unpair or log out through the activity's
 * LogoutViewModel. Unpairing takes two dialogs: showUnpairDialog's positive button calls
 * confirmUnpair, which opens a second dialog whose positive button calls the view model's unpair.
 * Logging out takes one dialog, or none when logout is called directly.
 */
package sk.tb.ib.tatraandroid.home

import androidx.lifecycle.ViewModelProvider
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.dialogButton
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.session.LogoutReason

private fun showConfirmUnpairDialog(activity: BaseActivity) {
    activity.showDialog(
        title = R.string.unpair_dialog_title,
        message = R.string.unpair_dialog_message,
        positiveButton = dialogButton(R.string.unpaired) {
            // The view model comes from the button's owner through ViewModelProvider, so it is the
            // same instance that logout() gets for that activity.
            ViewModelProvider(it).get(LogoutViewModel::class.java).unpair(it as BaseActivity)
        },
        negativeButton = dialogButton(R.string.cancel) { },
    )
}

fun showUnpairDialog(activity: BaseActivity) {
    activity.showDialog(
        title = R.string.unpair_dialog_title,
        message = R.string.unpair_account_dialog_message,
        cancelable = true,
        positiveButton = dialogButton(R.string.unpair_account_yes) {
            (it as BaseActivity).confirmUnpair()
        },
        negativeButton = dialogButton(R.string.unpair_account_no) { },
    )
}

/**
 * Only the title and message depend on paired; the positive button logs out in both cases.
 */
fun showLogoutDialog(activity: BaseActivity, paired: Boolean) {
    activity.showDialog(
        title = if (paired) R.string.unpair_account_title else R.string.unpair_logout_title,
        message = if (paired) R.string.unpair_account else R.string.unpair_logout,
        positiveButton = dialogButton(R.string.unpair_logout_unpaired) {
            (it as BaseActivity).logout()
        },
        negativeButton = dialogButton(R.string.cancel) { },
    )
}

fun BaseActivity.logout(reason: LogoutReason = LogoutReason.Manual) {
    val viewModel = ViewModelProvider(this).get(LogoutViewModel::class.java)
    // Ends the session held in singletons; the reason is Manual unless the caller passes another.
    viewModel.logout(singletons.session, reason)
}

fun BaseActivity.confirmUnpair() {
    showConfirmUnpairDialog(this)
}

/**
 * Unpairs at once, without the confirmation dialogs.
 */
fun BaseActivity.unpair() {
    ViewModelProvider(this).get(LogoutViewModel::class.java).unpair(this)
}

/**
 * Unpairs and ends the session.
 */
fun BaseActivity.unpairAndLogout() {
    // Unpairs first, then logs out, using the same view model for both.
    unpair()
    logout()
}
