package sk.tb.ib.tatraandroid.livedata

import androidx.lifecycle.LiveData
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.mobapp.types.forms.actions.Action

/**
 * Performs in the activity each action that the live data gives.
 */
fun observeActions(activity: BaseActivity, actions: LiveData<Action>) {
    actions.observe(activity) { action -> action?.let { activity.performAction(it) } }
}

/**
 * Performs in this activity each action that loads into the live data, with the progress dialog
 * while it loads and the error when it fails.
 */
@JvmName("observeLoadedActions")
fun BaseActivity.observeActions(actions: LiveData<NetworkData<Action>>) {
    actions.observe(this) { data ->
        showProgressFor(data)
        when (data) {
            is NetworkData.Value -> performAction(data.value)
            is NetworkData.Failure -> showErrorDialog(data.error)
            else -> Unit
        }
    }
}

/**
 * Shows the progress dialog while the data loads.
 */
fun BaseActivity.observeLoading(data: LiveData<out NetworkData<*>>) {
    data.observe(this) { showProgressFor(it) }
}
