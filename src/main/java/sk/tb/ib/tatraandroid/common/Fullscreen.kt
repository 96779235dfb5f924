/*
 * Binds a full-screen loading and error area to the outcome of a request: it shows the translated
 * error text, shows a report button only for errors carrying an error id, and shows a retry area
 * only when a retry callback is given. Activities and fragments reach bindErrorView through their
 * own views. Bindings reach bindErrorBinding through bindNetworkState, which also sets progress
 * from a NetworkData state. Each wrapper at the end of the file calls bindNetworkState.
 */
package sk.tb.ib.tatraandroid.common

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.api.service.rest.exception.RestException
import sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.mobapp.common.extensions.activity
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.goneIf
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visible
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.DefaultError

/**
 * The cast cannot fail, because hasErrorId is true only for a RestException.
 */
fun Throwable?.toDefaultError(): DefaultError? = if (hasErrorId) (this as RestException).defaultError else null

/**
 * A null receiver gives false, since null is never a RestException.
 */
val Throwable?.hasErrorId: Boolean
    get() = this is RestException && defaultError?.errorId != null

/**
 * Returns null for a null error instead of an empty collection.
 */
fun translateErrors(e: Throwable?): Collection<String>? = e?.let {
    ApiErrorTranslator.collectErrors(it)
}

/**
 * Changes only the three views passed in, and sets their visibility itself.
 */
fun bindErrorView(activity: BaseActivity, e: Throwable?, textView: TextView, button: Button, layout: LinearLayout, operation: (() -> Unit)?) {
    with(textView){
        text = ApiErrorTranslator.translate(e, activity, string(activity, R.string.error_loading_details))
    }
    with(button){
        visibleIf(e.hasErrorId)
        // Only server errors carrying an error id can be reported
        if (e.hasErrorId) {
            setOnClickListener {
                // The !! holds because this listener is only set after hasErrorId was true for the
                // captured e.
                activity.sendErrorCode(e.toDefaultError()!!.errorId, e.toDefaultError()!!.message)
            }
        }
    }
    with(layout){
        // With no operation the layout is hidden, and the listener still set here does nothing.
        visibleIf(operation != null)
        setOnClickListener {
            operation?.invoke()
        }
    }
}

fun bindErrorToActivity(activity: BaseActivity, e: Throwable?, operation: (() -> Unit)? = null) {
    // If the activity's layout lacks any of these ids, the null view passed into a non-null
    // parameter throws.
    bindErrorView(activity, e, activity.findViewById(R.id.path_place), activity.findViewById(R.id.path_bugreport), activity.findViewById(R.id.path_layout), operation)
}

/**
 * Unlike bindErrorView, this also makes errorLayout visible, and it leaves the progress view
 * alone.
 */
fun bindErrorBinding(binding: PartLoadingErrorFullscreenBinding, e: Throwable?, operation: (() -> Unit)?) {
    with(binding){
        with(errorLayout) {
            visible()
            with(errorText) {
                text = ApiErrorTranslator.translate(e, binding.root.context,
                    string(
                        binding.root.context,
                        R.string.error_loading_details
                    )
                )
            }
        }
        with(reportButton) {
            visibleIf(e.hasErrorId)
            // Only server errors carrying an error id can be reported
            if (e.hasErrorId) {
                setOnClickListener {
                   (binding.root.activity as? BaseActivity)?.sendErrorCode(
                        e.toDefaultError()!!.errorId,
                        e.toDefaultError()!!.message
                    )
                }
            }
        }
        with(retryLayout) {
            // retryLayout is nullable in the binding, so a layout without it throws here.
            with(this!!) {
                visibleIf(operation != null)
                setOnClickListener {
                    operation?.invoke()
                }
            }
        }
    }
}

fun bindErrorFragmentView(fragment: ProjectBaseFragment, e: Throwable?, textView: TextView, button: Button, layout: LinearLayout, operation: (() -> Unit)){
    // requireActivity throws when the fragment is detached, and the cast throws for a host that is
    // not a BaseActivity.
    bindErrorView(activity = fragment.requireActivity() as BaseActivity, e = e, textView = textView, button = button, layout = layout, operation = operation)
}

fun bindFragmentError(fragment: ProjectBaseFragment, e: Throwable?, operation: (() -> Unit)?) {
    bindErrorToActivity(activity = fragment.requireActivity() as BaseActivity, e = e, operation = operation)
}

fun PartLoadingErrorFullscreenBinding.setProgressVisible(value: Boolean) {
    progressLayout.goneIf(!value)
}

fun PartLoadingErrorFullscreenBinding.bindNetworkState(networkData: NetworkData<*>, loading: Boolean? = null, operation: (() -> Unit)? = null) {
    with(errorLayout) {
        // The error area is shown only for a failed state and is hidden for every other state.
        goneIf(!networkData.isFailure)
    }
    // The elvis binds tighter than ||, so this is (loading ?: isLoading) || isRunning. For
    // example, with loading false and isRunning true, the progress still shows.
    setProgressVisible(loading ?: networkData.isLoading || networkData.isRunning)
    with(networkData) {
        if (this is NetworkData.Failure) {
            // The smart cast to Failure is what makes error readable here.
            bindErrorBinding(this@bindNetworkState, error, operation)
        }
    }
}

/**
 * Uses errorMessage instead of ApiErrorTranslator and never touches the report button.
 */
fun PartLoadingErrorFullscreenBinding.showErrorState(e: Throwable?, operation: (() -> Unit)?) {
    with(progressLayout) {
        gone()
    }
    with(errorLayout) {
        visible()
        with(errorText) {
            text = errorMessage(e, context)
        }
        with(retryLayout) {
            with(this!!) {
                visibleIf(operation != null)
                setOnClickListener {
                    operation?.invoke()
                }
            }
        }
    }
}

/**
 * The state of the data as bindNetworkState shows it; no data at all shows the error, with the
 * retry.
 */
fun PartLoadingErrorFullscreenBinding.bindErrorBinding(data: NetworkData<*>?, operation: (() -> Unit)?) {
    // A null state goes straight to the error view. With a null error there is no error id, so the
    // report button is hidden.
    if (data == null) bindErrorBinding(this, null, operation) else bindNetworkState(data, operation = operation)
}

/**
 * Passes no loading override, so progress follows the data's own loading and running flags.
 */
fun PartLoadingErrorFullscreenBinding.bindNetworkData(data: NetworkData<*>, operation: (() -> Unit)?) =
    bindNetworkState(data, operation = operation)

fun PartLoadingErrorFullscreenBinding.showError(e: Throwable?, operation: (() -> Unit)? = null) = showErrorState(e, operation)

fun PartLoadingErrorFullscreenBinding.bindNetworkError(data: NetworkData<*>, retry: (() -> Unit)?) =
    bindNetworkState(data, operation = retry)

/**
 * As bindNetworkState; doAfterNullState is the retry of the error view.
 */
fun PartLoadingErrorFullscreenBinding.bindNetworkState(networkData: NetworkData<*>, doAfterNullState: () -> Unit) =
    bindNetworkState(networkData, operation = doAfterNullState)

fun PartLoadingErrorFullscreenBinding.bindNetworkDataToBinding(data: NetworkData<*>, retry: (() -> Unit)?) =
    bindNetworkState(data, operation = retry)

fun PartLoadingErrorFullscreenBinding.bindLoadingState(data: NetworkData<*>, retry: (() -> Unit)?) =
    bindNetworkState(data, operation = retry)

fun PartLoadingErrorFullscreenBinding.bindFullscreenState(networkData: NetworkData<*>, onRetry: (() -> Unit)?) =
    bindNetworkState(networkData, operation = onRetry)

/**
 * Like the wrappers above it, this only renames the retry argument for bindNetworkState.
 */
fun PartLoadingErrorFullscreenBinding.bindErrorState(data: NetworkData<*>, retry: (() -> Unit)?) =
    bindNetworkState(data, operation = retry)
