/*
 * Renders one call participant's tile in Jetpack Compose: a centred avatar that fades in and out,
 * the participant's native video view when the avatar is hidden, and a status bar fixed to the
 * bottom-left corner. Every visible value comes from state holders on ParticipantViewStatus read
 * through remember, so the tile recomposes whenever those holders change. Sizes derive from
 * dpViewSize, a width/height pair in dp, and flow downward: CallParticipantUI computes the bar
 * height and font size and hands them to VideoElementStatusIndicator, which draws the microphone
 * or dial-in icon, the name and an animated pin button. calcInset supplies a negative offset used
 * while CallUi reports PiP mode.
 */
package com.ralderel.sdk.core.internal.call.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.core.internal.ui.composables.CircleAvatar
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper
import kotlin.math.abs
import kotlin.math.sqrt
import strings.NativeReporter
import unnamed.parseHexColor

@Composable
internal fun CallParticipantUI(
    modifier: Modifier = Modifier,
    status: ParticipantViewStatus,
    properties: CallUiProperties,
    onPinClicked: () -> Unit
) {
    val context = LocalContext.current
    // Each remember here has no key, so it keeps the state holder from the first status passed in;
    // a later recomposition with a different status object still reads the first one's holders.
    val showAvatar = remember { status.showAvatar }
    val initials = remember { status.initials }
    val color = remember { status.avatarColor }

    val avatarUrl = remember { status.avatarUrl }

    // Rebuilds the image wrapper only when the avatar URL state changes, not on every
    // recomposition.
    val imageUrlWrapper = remember {
        derivedStateOf { RalderelImageResourceWrapper.Url(avatarUrl.value) }
    }

    val viewSize = remember { status.dpViewSize }

    val videoView = remember { status.videoView }

    // The bar is 60% of the tile width, and its height is 7% of the tile height capped at 60dp
    // with a floor of 40dp; for a 400x250 tile that gives width 240dp and height max(40, 17.5) =
    // 40dp.
    val indicatorBarSize = remember {
        derivedStateOf {
            val width = (viewSize.value.first * 0.6).dp
            val height = minOf(abs(viewSize.value.second) * 0.07, 60.0).dp
            Pair(width, maxOf(40.dp, height))
        }
    }

    // In landscape the avatar uses 40% of the width, otherwise 15% of the height: 400x250 gives
    // 160dp, while 200x500 gives 75dp.
    val avatarSize = remember {
        derivedStateOf {
            if (viewSize.value.first > viewSize.value.second)
                (viewSize.value.first.toFloat() * 0.4f).dp
            else
                (viewSize.value.second.toFloat() * 0.15f).dp
        }
    }

    // Animates the avatar diameter toward the new target whenever the tile is resized, instead of
    // letting it jump.
    val animatedAvatarSize = animateDpAsState(avatarSize.value)

    val density = LocalDensity.current

    // Dividing a corner radius by √2 gives the inset at which content clears the rounded corner; a
    // 16px radius yields about 11.31px, then converted to dp below.
    val callAreaInnerRadius =
        (properties.videoRemoteBorderRadius.toFloat() / sqrt(2f))
    val pipAreaInnerRadius =
        (properties.pipIndicatorConfiguration.videoMinimizedBorderRadius.toFloat() / sqrt(2f))
    // The result becomes the bar's x offset, so the status bar starts at the corner inset rather
    // than touching the curved edge.
    val cornerBorderRadius = if (CallUi.isPipModeActive()) {
        with(density) { callAreaInnerRadius.toDp() }
    } else {
        with(density) { pipAreaInnerRadius.toDp() }
    }
    // calcInset returns a negative number, so while PiP is active the bar is moved up; a pipSize
    // of 40 gives -2.4dp.
    val horizontalInsetsToArea = if (CallUi.isPipModeActive()) {
        calcInset(properties.pipIndicatorConfiguration.pipSize).dp
    } else {
        0.dp
    }

    // The outer box takes the exact dp size from the status, so every child that fills or aligns
    // measures against the participant's tile.
    Box(
        modifier = Modifier
            .width(viewSize.value.first.dp)
            .height(viewSize.value.second.dp)
    ) {
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.Center),
            visible = showAvatar.value,
            enter = fadeIn(initialAlpha = 0.3f),
            exit = fadeOut(targetAlpha = 0f)
        ) {
            CircleAvatar(
                modifier = Modifier,
                name = initials.value,
                wrapper = imageUrlWrapper.value,
                size = animatedAvatarSize.value,
                backgroundColor = parseHexColor(color.value)
            )
        }

        // The video is placed only when the avatar is hidden and a view exists, so the two never
        // show together.
        if (!showAvatar.value && videoView.value != null) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The factory returns the existing view instead of creating one and disables it,
                // so it does not take input from the tile; the factory runs once per AndroidView
                // instance.
                videoView.value?.let { view ->
                    AndroidView(factory = {
                        view.isEnabled = false
                        view
                    }, modifier = Modifier.fillMaxSize())
                }
            }
        }

        // The caller's modifier is applied to the status bar, not to the outer box, and zIndex 2
        // draws it above the video.
        VideoElementStatusIndicator(
            modifier = modifier
                .height(indicatorBarSize.value.second)
                .wrapContentSize()
                .zIndex(2f)
                .align(Alignment.BottomStart)
                .alpha(0.8f)
                .offset(cornerBorderRadius, horizontalInsetsToArea),
            status = status,
            properties = properties,
            fontSize = minOf(indicatorBarSize.value.second.value.toInt() / 2, 18),
            onPinClicked = onPinClicked
        )
    }
}

/**
 * Draws the label pill (audio state icon plus name) and, next to it, a pin button that slides in
 * horizontally when pinVisibleState is true.
 */
@Composable
fun VideoElementStatusIndicator(
    modifier: Modifier = Modifier,
    status: ParticipantViewStatus,
    properties: CallUiProperties,
    fontSize: Int = 15,
    onPinClicked: () -> Unit
) {
    val participantName = remember { status.nameState }

    val isUserAudioEnabled = remember { status.audioEnabled }

    val isDialIn = remember { status.isDialIn }

    val isVideoBiggest = remember { status.isBig }

    val isPinVisible = remember { status.pinVisibleState }

    val viewSize = remember { status.dpViewSize }

    val audioLevelIndicatorView = remember { status.audioLevelIndicatorView }

    Row(
        modifier = modifier
            .padding(horizontal = 4.dp, vertical = 4.dp)
            .fillMaxSize(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start
    ) {
        // The pill takes half the row height and sits at the bottom, sharing the background colour
        // and 4dp corners with the pin button.
        Box(
            modifier = Modifier
                .fillMaxHeight(0.5f)
                .wrapContentSize()
                .align(Alignment.Bottom)
                .background(
                    Color(properties.videoLabelBackgroundColor),
                    RoundedCornerShape(4.dp)
                )
        ) {
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A square slot sized to the pill height holds exactly one icon: dial-in takes
                // priority, then the live audio level view, then the muted microphone.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f, true)
                        .align(Alignment.CenterVertically),
                    contentAlignment = Alignment.Center
                ) {
                    if (isDialIn.value) {
                        Icon(
                            painter = painterResource(id = R.drawable.dialin),
                            contentDescription = NativeReporter.lookup(8158),
                            modifier = Modifier
                                .aspectRatio(0.5f, true)
                                .align(Alignment.Center),
                            tint = Color(properties.videoLabelForegroundColor)
                        )
                    } else if (isUserAudioEnabled.value) {
                        // Uses the status's existing indicator view when present, otherwise
                        // creates a new AudioLevelIndicatorWidget with the composition's context.
                        AndroidView(
                            factory = {
                                audioLevelIndicatorView.value ?: AudioLevelIndicatorWidget(it)
                            },
                            modifier = Modifier
                                .aspectRatio(0.5f, true)
                                .padding(top = 4.dp)
                                .align(Alignment.Center)
                        )
                    } else {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_microphone_off),
                            contentDescription = NativeReporter.lookup(8159),
                            modifier = Modifier
                                .aspectRatio(0.5f, true)
                                .align(Alignment.Center),
                            tint = Color(properties.videoLabelForegroundColor)
                        )
                    }
                }

                // The text is 70% of the passed font size and limited to one line, so long names
                // do not grow the bar's height.
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Color(properties.videoLabelForegroundColor),
                    text = participantName.value,
                    fontSize = (fontSize * 0.7).sp,
                    fontFamily = FontFamily(Font(R.font.rubik_medium)),
                    maxLines = 1
                )

                Spacer(modifier = Modifier.width(8.dp))
            }
        }

        Spacer(modifier = Modifier.width(4.dp))

        // The enter animation starts from 10% of the tile width converted to pixels; a 400dp-wide
        // tile at density 2 starts at 80px.
        val enterAnimVal = with(LocalDensity.current) {
            ((viewSize.value.first * 0.1).dp.toPx()).toInt()
        }
        // Keyed on the pixel value, so the transition object is rebuilt only when the tile width
        // or density changes it.
        val enter = remember(enterAnimVal) {
            expandHorizontally(initialWidth = { enterAnimVal })
        }
        // The exit collapses toward the end edge to zero width, so the button disappears into its
        // own right side.
        val exit = shrinkHorizontally(shrinkTowards = Alignment.End, targetWidth = { 0 })
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.Bottom),
            visible = isPinVisible.value,
            enter = enter,
            exit = exit
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight(0.5f)
                    .aspectRatio(1f, true)
                    .align(Alignment.Bottom)
                    .background(
                        Color(properties.videoLabelBackgroundColor),
                        RoundedCornerShape(4.dp)
                    )
            ) {
                // The icon shows unpin while this participant is the biggest tile and pin
                // otherwise; the click itself is left entirely to the caller.
                IconButton(onClick = { onPinClicked() }, modifier = Modifier) {
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = if (isVideoBiggest.value) R.drawable.ic_unpin
                            else R.drawable.ic_pin
                        ),
                        contentDescription = NativeReporter.lookup(31670),
                        modifier = Modifier
                            .fillMaxHeight(0.5f)
                            .fillMaxWidth(0.5f),
                        tint = Color(properties.videoLabelForegroundColor)
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun PreviewVideoElementStatusIndicator() {
    // Builds a 400x250 landscape status showing the avatar with the dial-in icon and a visible
    // pin, so the preview exercises the dial-in branch rather than the audio view.
    ParticipantViewStatus().apply {
        nameState.value = NativeReporter.lookup(8153)
        pinVisibleState.value = true
        dpViewSize.value = Pair(400, 250)
        audioEnabled.value = false
        showAvatar.value = true
        isDialIn.value = true
    }.let {
        CallParticipantUI(
            modifier = Modifier,
            status = it,
            properties = CallUiProperties(),
            onPinClicked = {}
        )
    }
}

// Negative inset of 8% of three quarters of the PiP size
fun calcInset(pipSizePercentage: Int): Float {
    // The product is three quarters of the percentage, then negated at 8%: 40 becomes 30, then
    // -2.4.
    val pipfactor = (3f / 4f) * pipSizePercentage
    val result = -0.08 * pipfactor
    return result.toFloat()
}

/**
 * Applies the same √2 corner-inset division used for the radii above; a radius of 16 gives about
 * 11.31.
 */
fun calculateCornerTextOffset(activeCallAreaInnerRadius: Float): Float {
    return activeCallAreaInnerRadius / sqrt(2f)
}
