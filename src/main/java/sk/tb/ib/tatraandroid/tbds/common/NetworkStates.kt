package sk.tb.ib.tatraandroid.tbds.common

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Divider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import sk.tb.ib.tatraandroid.R
import androidx.compose.foundation.layout.fillMaxSize
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.sectionBackground

/**
 * NetworkDataLoader for data of a known type: the value's content, the loader while loading and
 * an error with retry on failure.
 */
@Composable
fun <T> NetworkDataState(
    modifier: Modifier,
    showIcon: Boolean,
    showLoading: Boolean,
    data: NetworkData<T>?,
    onRetry: () -> Unit,
    valueContent: @Composable (T) -> Unit,
) = NetworkDataLoader(modifier, showIcon, showLoading, data, onRetry, valueContent)

/** A widget's error: ErrorState with the given icon choice and retry. */
@Composable
fun ErrorView(modifier: Modifier, error: Throwable?, showIcon: Boolean, onRetry: (() -> Unit)?) =
    ErrorState(modifier = modifier, error = error, showIcon = showIcon, onRetry = onRetry)

/** A widget's loading state. */
@Composable
fun LoadingView(modifier: Modifier) = LoadingIndicator(modifier)

/** The gap between two dashboard widgets. */
@Composable
fun WidgetSpacer() = WidgetDivider()

/** A dashboard widget's background, black like the widgets' pages. */
fun Modifier.widgetBackground(): Modifier = this.background(Color.Black)

/** The line between two parts of a widget. */
@Composable
fun WidgetSeparator() = Divider(color = colorResource(R.color.sheet_line))

/** A screen's data: its content once loaded, the loader before, and an error with retry. */
@Composable
fun <T> LayoutStateHandler(state: NetworkData<T>?, onRetryClick: () -> Unit, onContentDraw: @Composable (T) -> Unit) =
    NetworkDataState(baseModifier().fillMaxSize(), true, true, state, onRetryClick, onContentDraw)

@Composable
fun <T> NetworkStateContent(data: NetworkData<T>?, onRetry: () -> Unit, content: @Composable (T) -> Unit) =
    NetworkDataState(baseModifier().fillMaxSize(), true, true, data, onRetry, content)

/** A screen's loading state. */
@Composable
fun LoadingState(modifier: Modifier) = LoadingIndicator(modifier)

/**
 * A request's state over the screen: the loader in the (dimmed) box while it runs, then the
 * caller's content for its error or its value; nothing before it starts.
 */
@Composable
fun <T> NetworkStateBox(
    modifier: Modifier,
    data: NetworkData<T>?,
    onError: @Composable (Throwable) -> Unit,
    onValue: @Composable (T) -> Unit,
) = NetworkDataContent(modifier, false, data, onError) { @Suppress("UNCHECKED_CAST") onValue(it as T) }

/** A section's background in the current light/dark state. */
fun Modifier.withState(): Modifier = this.background(resolveColor(sectionBackground))
