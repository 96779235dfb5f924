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

/**
 * NetworkDataLoader for data of a known type: the value's content, the loader while loading and
 * an error with retry on failure.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> NetworkDataState(
    modifier: Modifier,
    showIcon: Boolean,
    showLoading: Boolean,
    data: NetworkData<T>?,
    onRetry: () -> Unit,
    valueContent: @Composable (T) -> Unit,
) = NetworkDataLoader(modifier, showIcon, showLoading, data, onRetry) { valueContent(it as T) }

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
