/*
 * Small Compose helpers for the design system. Two wrappers run their content, one with Material's
 * minimum touch-target enforcement turned off. Another hosts content in its own ComposeView that
 * filters touches while obscured and reports its window y position. A lifecycle helper forwards
 * the current owner's events to a callback. The squircle functions trace a clockwise path whose
 * corners are cubic curves sized as fractions of the shape.
 */
package sk.tb.ib.tatraandroid.tbds.common

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import sk.tb.ib.tatraandroid.common.defaultModifier

@Composable
fun Isolated(content: @Composable () -> Unit) {
	content()
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NoShittyPadding(content: @Composable () -> Unit) {
	// Providing false stops Material components inside from padding themselves out to the minimum
	// touch size, and only within this content.
	CompositionLocalProvider(
		LocalMinimumInteractiveComponentEnforcement provides false,
	) {
		content()
	}
}

/**
 * Hosts [content] in a [ComposeView] that ignores touches while obscured by another window.
 * [onSizeChanged] receives the vertical position of the view each time it is laid out.
 */
@Composable
fun ObscuredView(
	modifier: Modifier = defaultModifier(),
	onSizeChanged: (Float) -> Unit = {},
	content: @Composable () -> Unit
) {
	AndroidView(
		modifier = modifier.onGloballyPositioned {
			onSizeChanged(it.positionInWindow().y)
		},
		factory = { ComposeView(it).apply { filterTouchesWhenObscured = true } },
		update = { it.setContent(content) }
	)
}

@Composable
fun OnLifecycleEvent(onEvent: (Lifecycle.Event) -> Unit) {
	// rememberUpdatedState lets the registered observer call the latest callback without being
	// re-added when onEvent changes.
	val evh by rememberUpdatedState(onEvent)
	val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)

	// Keyed on the owner, so a new owner disposes the old observer and registers one on the new
	// lifecycle.
	DisposableEffect(lifecycleOwner) {
		val lifecycle = lifecycleOwner.lifecycle
		val observer = LifecycleEventObserver { _, event -> evh(event) }

		lifecycle.addObserver(observer)
		onDispose {
			lifecycle.removeObserver(observer)
		}
	}
}

fun squircleShape(radius: Float) = SquircleShape(radius, radius, radius, radius)

/*
Each corner value is the fraction of the width and height taken by that corner's curve.
 */
fun SquircleShape(
	topLeft: Float,
	topRight: Float,
	bottomLeft: Float,
	bottomRight: Float
) = GenericShape { size, _ ->
	moveTo(0f, size.height * topLeft)
	// Both control points sit on the corner, pulling the curve into it; with topLeft 0.2 on a 100
	// by 50 shape it runs from (0, 10) to (20, 0).
	cubicTo(
		0f, 0f,
		0f, 0f,
		size.width * topLeft, 0f
	)
	lineTo(size.width * (1 - topRight), 0f)
	cubicTo(
		size.width, 0f,
		size.width, 0f,
		size.width, size.height * topRight
	)
	lineTo(size.width, size.height * (1 - bottomRight))
	cubicTo(
		size.width, size.height,
		size.width, size.height,
		size.width * (1 - bottomRight), size.height
	)
	lineTo(size.width * bottomLeft, size.height)
	cubicTo(
		0f, size.height,
		0f, size.height,
		0f, size.height * (1 - bottomLeft)
	)
}
