package sk.tb.ib.tatraandroid.tam

import android.content.Context
import androidx.lifecycle.LiveData
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.mobapp.common.extensions.openUri

/**
 * Observes a TAM process start. A failed request shows the error dialog; a client that the check
 * stops is shown the reason and the process goes no further; otherwise [onStarted] runs.
 * [starter] names the entry the process was started from.
 */
fun BaseActivity.subscribeTamProcessStart(
    liveData: LiveData<NetworkData<TamProcessStartData>>,
    starter: TamIntroStarter,
    onStarted: (TamProcessStartData) -> Unit,
) {
    subscribeShowingErrorDialog(liveData) { data ->
        if (data.checkClient.isStopped) {
            TatraDialogHelper.showInfoDialog(this, supportFragmentManager, data.checkClient.reason)
        } else {
            onStarted(data)
        }
    }
}

/** The same subscription, as the contract list calls it. */
fun BaseActivity.tamProcessStart(
    liveData: LiveData<NetworkData<TamProcessStartData>>,
    starter: TamIntroStarter,
    onStarted: (TamProcessStartData) -> Unit,
) = subscribeTamProcessStart(liveData, starter, onStarted)

/** Opens [url] outside the app; a null url opens nothing. */
fun Context.openUrl(url: String?) {
    url?.let { openUri(it) }
}
