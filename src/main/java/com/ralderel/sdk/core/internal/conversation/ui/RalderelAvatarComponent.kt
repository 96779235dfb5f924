package com.ralderel.sdk.core.internal.conversation.ui

import android.graphics.Point
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.model.DeviceColorStub
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub
import com.ralderel.sdk.core.internal.ui.composables.CircleAvatar
import com.ralderel.sdk.core.internal.ui.composables.IconWithBadge
import com.ralderel.sdk.core.internal.utils.ColorUtil
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper
import strings.NativeReporter

/**
 * Preview only: renders the badge wrapper around a circular avatar using fixed sample values
 * rather than live conversation data.
 */
@Preview
@Composable
fun AvatarPreview() {
    // This stub feeds only the avatar shadow below, so shadowSize 2 becomes a 2.dp shadow; its
    // indicatorColor is never read here.
    val indicatorConfiguration = MobileIndicatorConfigurationStub(
        indicatorColor = DeviceColorStub(150, 1, 1, 1.0f),
        shadowSize = 2
    )
    // Badge size, colors and the (10, 10) offset are passed while showIndicator is false.
    IconWithBadge(
        indicatorSize = 12,
        indicatorColor = Color.k(),
        indicatorBorderColor = Color.c(),
        badgeOffset = Point(10, 10),
        showIndicator = false,
        content = {
            CircleAvatar(
                modifier = Modifier,
                accessibilityContentDescription = NativeReporter.decode(40309),
                drawableResource = RalderelImageResourceWrapper.Drawable(
                    drawableId = R.drawable.ic_call_start,
                    colorResourceId = R.color.ralderel_ui_button_color_default
                ),
                avatarBackground = Color.i(),
                shadowEnabled = true,
                shadowColor = ColorUtil.color(indicatorConfiguration.shadowColor),
                shadowSize = indicatorConfiguration.shadowSize.dp,
                avatarSize = 99.dp
            )
        }
    )
}
