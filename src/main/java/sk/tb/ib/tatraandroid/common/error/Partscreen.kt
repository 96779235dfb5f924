/*
 * Binds a NetworkData state to the shared loading/error partial. bindState shows the error layout
 * only for failures and shows the loading overlay while loading or running, unless the caller
 * overrides it. For a failure it fills in the translated message, the error-code button and the
 * retry row from the failure's error. resetState binds NetworkData.Null to clear both.
 */
package sk.tb.ib.tatraandroid.common.error

import android.graphics.Color
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.hasErrorId
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.isRunning
import sk.tb.ib.tatraandroid.common.toDefaultError
import sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding
import sk.tb.mobapp.common.extensions.activity
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf

fun PartLoadingErrorPartialBinding.setOverlayVisible(isVisible: Boolean) {
    loadingOverlay.goneIf(!isVisible)
}

private fun PartLoadingErrorPartialBinding.bindErrorState(
    error: Throwable,
    onRetry: (() -> Unit)?,
) {
    errorMessage.text = ApiErrorTranslator.translate(error, root.context, root.context.string(2131953506))
    errorCodeButton.visibleIf(error.hasErrorId)
    // The button reports the error's id and message through the hosting BaseActivity; if the
    // view's activity is not a BaseActivity, the safe cast makes a click do nothing.
    if (error.hasErrorId) {
        errorCodeButton.setOnClickListener {
            (root.activity as? BaseActivity)?.sendErrorCode(error.toDefaultError()!!.errorId, error.toDefaultError()!!.message)
        }
    }
    retryLayout.visibleIf(onRetry != null)
    // The listener is set even when onRetry is null; the row is then hidden, and the safe call
    // would make a click a no-op anyway.
    retryLayout.setOnClickListener { onRetry?.invoke() }
}

fun PartLoadingErrorPartialBinding.bindState(
    data: NetworkData<*>,
    overlayVisible: Boolean? = null,
    onRetry: (() -> Unit)? = null,
) {
    errorLayout.goneIf(!data.isFailure)
    // Elvis binds tighter than ||, so this reads (overlayVisible ?: isLoading) || isRunning:
    // overlayVisible replaces only the isLoading check. For example, false with a running state
    // still shows the overlay.
    setOverlayVisible(overlayVisible ?: data.isLoading || data.isRunning)
    when (data) {
        !is NetworkData.Failure -> Unit
        else -> bindErrorState(data.error, onRetry)
    }
}

/**
 * Back to the state before any load: no error, no loading overlay.
 */
fun PartLoadingErrorPartialBinding.resetState() = bindState(NetworkData.Null)

/**
 * Sets both the error layout and the background view to transparent so whatever lies behind the
 * partial shows through.
 */
fun PartLoadingErrorPartialBinding.clearBackground() {
    errorLayout.setBackgroundColor(Color.TRANSPARENT)
    backgroundView.setBackgroundColor(Color.TRANSPARENT)
}
