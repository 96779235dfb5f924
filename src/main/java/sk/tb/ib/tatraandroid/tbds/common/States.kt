/*
 * Composable helpers that turn a NetworkData state into screen content: a value goes to the
 * caller's content lambda, a failure to ErrorState, and Loading to a spinner or Lottie indicator.
 * Each dispatcher uses the same when-chain, and any other state, including null, shows a loader
 * only when showLoading is true and otherwise shows nothing. ErrorState turns the Throwable into
 * text through ApiErrorTranslator and adds a button to send an error code and a retry button when
 * those apply. Modifier extensions chain backgrounds onto baseModifier(), and the @Preview
 * functions render each state inside TatraTheme.
 */
package sk.tb.ib.tatraandroid.tbds.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.common.hasErrorId
import sk.tb.ib.tatraandroid.common.toDefaultError
import sk.tb.ib.tatraandroid.tbds.composables.LottieAnimationWrapper
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.mobapp.common.extensions.string
import strings.E

/**
 * Centred icon and headline spaced 24dp apart; a null message falls back to the nothing_to_show
 * string resource, and the default modifier lays a 60% black overlay behind it.
 */
@Composable
fun EmptyState(modifier: Modifier = baseModifier().backgroundWithAlpha(), icon: Int = R.drawable.ic_icon_zapas_red, message: String? = null) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(icon), contentDescription = E.a(21164))
        Text(text = message ?: stringResource(R.string.nothing_to_show), style = TatraTheme.typography.headline, textAlign = TextAlign.Center)
    }
}

/**
 * LazyListScope version of the dispatcher: a value is handed to content, which adds its own items,
 * while failure and loading each add a single item. A Value must hold a non-null value, because
 * the !! throws otherwise.
 */
fun LazyListScope.networkDataItems(modifier: Modifier = baseModifier().fillMaxSize(),
                                   showIcon: Boolean = true,
                                   showLoading: Boolean = false,
                                   data: NetworkData<*>?, onRetry: () -> Unit, content: LazyListScope.(Any) -> Unit) {
    when (data) {
        is NetworkData.Value<*> -> content(data.value!!)
        is NetworkData.Failure -> item {
            // fillMaxHeight is added on top of the caller's modifier so the error block stretches
            // to the item's height inside the lazy list.
            ErrorState(modifier = modifier.fillMaxHeight(),
                error = data.error, showIcon = showIcon, onRetry = onRetry)
        }

        is NetworkData.Loading -> item { LoadingIndicator(modifier) }
        else -> when {
            // Example: data = null with showLoading = false adds no items, so the list stays
            // empty; with showLoading = true it adds one loading item.
            showLoading -> item { LoadingIndicator(modifier) }
        }
    }
}

/**
 * Same dispatch as networkDataItems, but failures go to a caller-supplied composable instead of
 * ErrorState, so the caller chooses the error UI.
 */
@Composable
fun NetworkDataContent(modifier: Modifier = baseModifier().fillMaxSize(),
                       showLoading: Boolean = false, data: NetworkData<*>?,
                       failureContent: @Composable (Throwable) -> Unit, valueContent: @Composable (Any) -> Unit) {
    when (data) {
        is NetworkData.Value<*> -> valueContent(data.value!!)
        is NetworkData.Failure -> failureContent(data.error)
        is NetworkData.Loading -> LoadingIndicator(modifier)
        else -> when {
            showLoading -> LoadingIndicator(modifier)
        }
    }
}

/**
 * Typed variant: data.value reaches valueContent as T with no !!, so a nullable T can pass null
 * through, unlike the star-projected variants.
 */
@Composable
fun <T> NetworkDataLoader(modifier: Modifier = baseModifier().fillMaxSize(),
                      showIcon: Boolean = true,
                      showLoading: Boolean = false,
                      data: NetworkData<T>?,
                      onRetry: () -> Unit, valueContent: @Composable (T) -> Unit) {
    when (data) {
        is NetworkData.Value -> valueContent(data.value)
        is NetworkData.Failure -> ErrorState(modifier = modifier, error = data.error, showIcon = showIcon, onRetry = onRetry)
        is NetworkData.Loading -> LoadingIndicator(modifier)
        else -> when {
            showLoading -> LoadingIndicator(modifier)
        }
    }
}

/**
 * Shows the optional error icon, the translated message, the send-error-code button and the retry
 * button, in that order, in one centred column.
 */
@Composable
fun ErrorState(modifier: Modifier = baseModifier().fillMaxSize().backgroundWithAlpha(),
               error: Throwable? = null, showIcon: Boolean = true, onRetry: (() -> Unit)? = null) {
    val context = LocalContext.current
    Column(modifier = modifier, verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        if (showIcon) {
            Image(imageVector = ImageVector.vectorResource(R.drawable.ic_error_circle),
                contentDescription = E.a(21167), modifier = Modifier.padding(16.dp))
        }
        // The translator gets the something_went_wrong text as its fallback, and the !! requires
        // the result to be non-null. The error may itself be null, as the preview of an untyped
        // error shows.
        Text(text = ApiErrorTranslator.translate(error, context, context.string(R.string.something_went_wrong))!!,
            modifier = Modifier.padding(16.dp), style = TatraTheme.typography.body, textAlign = TextAlign.Center
        )
        // hasErrorId is read on the nullable error, so a null error or one without an id simply
        // hides the button.
        if (error.hasErrorId) {
            // The code is sent only when the composition's context is a BaseActivity; in any other
            // host the safe cast gives null and the click does nothing. toDefaultError() is called
            // once for the id and again for the message.
            Button(onClick = { (context as? BaseActivity)?.sendErrorCode(error.toDefaultError()!!.errorId, error.toDefaultError()!!.message) },
                border = BorderStroke(1.dp, TatraTheme.colors.primary),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black)) {
                Text(text = context.string(R.string.send_error_code), style = TatraTheme.typography.button)
            }
        }
        // With no retry callback, as ErrorState's own default, the error is shown without any
        // retry action.
        if (onRetry != null) {
            OutlinedButton(onClick = onRetry) {
                Text(text = stringResource(R.string.retry), color = Color.Black, style = TatraTheme.typography.button)
            }
        }
    }
}

@Composable
fun Modifier.primaryBackground() = this then baseModifier().background(colorResource(R.color.primary_blue))

/**
 * Overlays black at the given alpha; the default 0.6f gives 60% opacity.
 */
fun Modifier.backgroundWithAlpha(alpha: Float = 0.6f) = this then baseModifier().background(Color.Black.copy(alpha = alpha))

/**
 * Top-to-bottom gradient between the two colours, clipped to shape, which defaults to a plain
 * rectangle.
 */
fun Modifier.gradientBackground(startColor: Color, endColor: Color, shape: Shape = RectangleShape) = this then baseModifier().background(brush = Brush.verticalGradient(listOf(startColor, endColor)), shape = shape)

/**
 * A 100dp corner radius is clamped by RoundedCornerShape to half the shorter side, which gives a
 * pill for typical chip heights. The padding comes after the background, so the colour also fills
 * the 10dp horizontal and 6dp vertical inset around the content.
 */
@Composable
fun Modifier.roundedBackground(color: Int) = this then baseModifier().background(color = colorResource(color), shape = RoundedCornerShape(100.dp)).padding(horizontal = 10.dp, vertical = 6.dp)

@Preview
@Composable
fun ErrorStatePreview() {
    TatraTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            ErrorState(modifier = baseModifier(), error = RuntimeException(), showIcon = true, onRetry = {})
        }
    }
}

@Preview
@Composable
fun EmptyStatePreview() {
    TatraTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            EmptyState()
        }
    }
}

@Preview
@Composable
fun LoadingIndicatorPreview() {
    TatraTheme {
        Column(modifier = baseModifier().fillMaxSize()) {
            LoadingIndicator()
        }
    }
}

@Preview
@Composable
fun PagingLoadingIndicatorPreview() {
    TatraTheme {
        Column(modifier = baseModifier()) {
            PagingLoadingIndicator()
        }
    }
}

/**
 * Because a modifier is always passed, LoadingIndicator's default dark overlay is not used; the
 * indicator fills the width and keeps only what the caller adds.
 */
@Composable
fun PagingLoadingIndicator(modifier: Modifier = Modifier) {
    LoadingIndicator(Modifier.fillMaxWidth() then modifier)
}

/**
 * Spinner in the theme's primary colour above the loading text. The column carries a disabled
 * clickable, and the default modifier dims the area behind it at 60%.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = baseModifier().backgroundWithAlpha()) {
    Column(modifier = modifier.clickable(enabled = false) {}, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator(color = TatraTheme.colors.primary)
        Text(text = stringResource(R.string.loading), modifier = Modifier.padding(12.dp), style = TatraTheme.typography.body)
    }
}

/**
 * Same layout as LoadingIndicator, but it plays the refresh_logo Lottie animation at 72dp. The
 * text and style defaults are read from resources and the theme during composition.
 */
@Composable
fun LottieLoadingIndicator(modifier: Modifier = baseModifier().backgroundWithAlpha(), text: String = stringResource(R.string.loading), style: TextStyle = TatraTheme.typography.body) {
    Column(modifier = modifier.clickable(enabled = false) {}, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        LottieAnimationWrapper(baseModifier().size(72.dp), R.raw.refresh_logo)
        Text(text = text, modifier = Modifier.padding(12.dp), style = style)
    }
}

/**
 * Matches NetworkDataLoader's dispatch, except that loading states show LottieLoadingIndicator.
 * The value is star-projected, so it is unwrapped with !! and must be non-null.
 */
@Composable
fun LottieNetworkDataLoader(modifier: Modifier = baseModifier().fillMaxSize(),
                            showIcon: Boolean = true,
                            showLoading: Boolean = false,
                            data: NetworkData<*>?,
                            onRetry: () -> Unit, valueContent: @Composable (Any) -> Unit) {
    when (data) {
        is NetworkData.Value<*> -> valueContent(data.value!!)
        is NetworkData.Failure -> ErrorState(modifier = modifier, error = data.error, showIcon = showIcon, onRetry = onRetry)
        is NetworkData.Loading -> LottieLoadingIndicator(modifier)
        else -> when {
            showLoading -> LottieLoadingIndicator(modifier)
        }
    }
}
