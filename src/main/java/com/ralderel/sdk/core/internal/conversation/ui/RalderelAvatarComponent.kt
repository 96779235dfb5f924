package com.ralderel.sdk.core.internal.conversation.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.ralderel.sdk.core.internal.model.ParticipantInfo
import unnamed.parseHexColor

import android.graphics.Point
import com.ralderel.sdk.core.internal.utils.ColorUtil.color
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
        shadowColor = DeviceColorStub(150, 1, 1, 1.0f),
        shadowSize = 2
    )
    // Badge size, colors and the (10, 10) offset are passed while showIndicator is false.
    IconWithBadge(
        indicatorSize = 12,
        indicatorColor = Color.White,
        indicatorBorderColor = Color.Cyan,
        badgeOffset = Point(10, 10),
        showIndicator = false,
        content = {
            CircleAvatar(
                modifier = Modifier,
                name = NativeReporter.decode(40309),
                wrapper = RalderelImageResourceWrapper.Drawable(
                    R.drawable.ic_call_start,
                    R.color.ralderel_ui_button_color_default
                ),
                backgroundColor = Color.Red,
                shadow = true,
                shadowColor = indicatorConfiguration.shadowColor.color(),
                shadowSize = indicatorConfiguration.shadowSize.dp,
                size = 99.dp
            )
        }
    )
}

/**
 * The view of the floating avatar: the participant's initials or picture, with the unread count
 * as its indicator.
 */
internal class RalderelAvatarComponent(context: Context) : FrameLayout(context) {
    val participant = mutableStateOf<ParticipantInfo?>(null)
    val unreadCount = mutableStateOf(0)
    val icon = mutableStateOf<RalderelImageResourceWrapper?>(null)

    init {
        addView(ComposeView(context).apply { setContent {
            val info = participant.value ?: return@setContent
            IconWithBadge(
                indicatorSize = 12,
                indicatorColor = Color.Red,
                indicatorBorderColor = Color.White,
                badgeOffset = Point(44, 0),
                showIndicator = unreadCount.value > 0,
            ) {
                CircleAvatar(
                    modifier = Modifier,
                    name = info.nameInitials,
                    wrapper = info.avatarUrl?.let { RalderelImageResourceWrapper.Url(it) }
                        ?: icon.value ?: RalderelImageResourceWrapper.Url(""),
                    size = 56.dp,
                    backgroundColor = parseHexColor(info.avatarBackgroundColor),
                )
            }
        } })
    }
}
