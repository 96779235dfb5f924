/*
 * Renders a small rounded status badge for the publishing participant, plus a preview of it. An
 * outer box centers an inner label that takes 80% of the space the caller gives. The label is
 * painted with the background color from CallUiProperties and holds one child chosen by priority.
 * The audio level View comes from the caller and is embedded as it is through AndroidView. The
 * preview sets up a ParticipantViewStatus, but it passes fixed flags straight to the indicator.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex

import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.call.model.CallUiProperties

import strings.E

/**
 * Shows the publisher's status on a rounded label: a dial-in icon, a muted microphone icon or the audio level widget.
 */
@Composable
fun PublisherStatusIndicator(
    modifier: Modifier = Modifier,
    isDialIn: Boolean,
    isMuted: Boolean,
    audioLevelWidget: View,
    callUiProperties: CallUiProperties
) {
    // The outer box takes whatever size the caller's modifier gives and keeps the inner label
    // centered within it.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // fillMaxSize(0.8F) leaves a 10% margin on each side. For example, a 60.dp outer box gives
        // a 48.dp label, and the 2.dp padding on each side leaves 44.dp for the icon or widget.
        Box(
            modifier = Modifier
                .fillMaxSize(0.8F)
                .background(
                    color = Color(callUiProperties.videoLabelBackgroundColor),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(2.dp)
        ) {
            // Dial-in is checked before muted, so a muted dial-in publisher still shows the
            // dial-in icon. The audio level widget appears only when both flags are false. Its
            // factory returns the caller's View instance itself rather than creating a new one,
            // and an Android View can have only one parent at a time.
            when {
                // With matchHeightConstraintsFirst, the height is fixed first and the width is
                // derived from it. An aspect ratio of 0.5 makes the icon half as wide as it is
                // tall, e.g. 44.dp tall and 22.dp wide.
                isDialIn -> Icon(
                    painterResource(id = R.drawable.dialin),
                    contentDescription = E.a(41428),
                    tint = Color(callUiProperties.videoLabelForegroundColor),
                    modifier = Modifier
                        .aspectRatio(0.5F, matchHeightConstraintsFirst = true)
                        .align(Alignment.Center)
                )
                // The muted icon uses the same height-driven sizing and foreground tint as the
                // dial-in icon.
                isMuted -> Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_microphone_off),
                    contentDescription = E.a(41429),
                    tint = Color(callUiProperties.videoLabelForegroundColor),
                    modifier = Modifier
                        .aspectRatio(0.5F, matchHeightConstraintsFirst = true)
                        .align(Alignment.Center)
                )
                else -> AndroidView(
                    factory = { audioLevelWidget },
                    modifier = Modifier
                        .padding(2.dp)
                        .aspectRatio(1F, matchHeightConstraintsFirst = true)
                        .align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Shows the muted case: a 60.dp indicator sits in the bottom-end corner of a 150.dp box, with an
 * empty View in place of the audio widget and default CallUiProperties.
 */
@Preview
@Composable
fun PreviewPublisherStatusIndicator() {
    val modifier: Modifier = Modifier
        .width(150.dp)
        .height(150.dp)
        .padding(2.dp)

    val participantViewStatus = ParticipantViewStatus()
    participantViewStatus.nameState.value = E.a(41424)
    participantViewStatus.pinVisibleState.value = true
    participantViewStatus.dpViewSize.value = Pair(400, 250)
    participantViewStatus.audioEnabled.value = false
    participantViewStatus.showAvatar.value = true
    participantViewStatus.isDialIn.value = false

    Box(modifier = modifier) {
        // zIndex(2f) draws the indicator above any other children of the same Box.
        PublisherStatusIndicator(
            modifier = Modifier
                .size(60.dp)
                .zIndex(2f)
                .align(Alignment.BottomEnd),
            isDialIn = false,
            isMuted = true,
            audioLevelWidget = View(LocalContext.current),
            callUiProperties = CallUiProperties()
        )
    }
}
