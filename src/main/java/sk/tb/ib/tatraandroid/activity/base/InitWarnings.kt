package sk.tb.ib.tatraandroid.activity.base

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.State
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.mobapp.types.GenericInitResult

/**
 * Shows the init result's pending notice (its info text) in a dialog whose continue button reaches
 * the activity's positive-button listener with the request code; true when a dialog was shown, so
 * the caller waits for the confirmation before it commits.
 */
fun BaseActivity.handledWarnings(result: GenericInitResult, requestCode: Int): Boolean {
    val info = result.info?.value
    if (info.isNullOrBlank()) return false
    TatraDialogHelper.showDialog(
        this,
        supportFragmentManager,
        null,
        requestCode,
        getString(R.string.dialog_title_warning),
        info,
        getString(R.string.label_continue),
        getString(R.string.label_cancel)
    )
    return true
}

/**
 * Shows the progress dialog while the state loads and hides it otherwise.
 */
fun BaseActivity.showProgressFor(state: State<*>?) {
    if (state is State.Loading) showProgress() else hideProgress()
}

/**
 * The fragment's form of handledWarnings: the dialog's continue button reaches the fragment's
 * positive-button listener with the request code.
 */
fun ProjectBaseFragment.handleInitResultError(result: GenericInitResult, requestCode: Int): Boolean {
    val info = result.info?.value
    if (info.isNullOrBlank()) return false
    TatraDialogHelper.showDialog(
        requireActivity(),
        parentFragmentManager,
        this,
        requestCode,
        getString(R.string.dialog_title_warning),
        info,
        getString(R.string.label_continue),
        getString(R.string.label_cancel)
    )
    return true
}
