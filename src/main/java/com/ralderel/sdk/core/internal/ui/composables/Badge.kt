package com.ralderel.sdk.core.internal.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A round badge: the unread count (above 99 shown as 99+ when limited) or a close mark.
 */
@Composable
internal fun Badge(
    modifier: Modifier,
    minWidth: Dp,
    count: Int,
    textColor: Color,
    backgroundColor: Color,
    limitMaxDisplay: Boolean,
    type: BadgeType,
    xOffset: Dp,
) {
    val text = when (type) {
        BadgeType.COUNT -> if (limitMaxDisplay && count > 99) "99+" else count.toString()
        BadgeType.CLOSE -> "×"
    }
    Box(
        modifier = modifier
            .offset(x = xOffset)
            .defaultMinSize(minWidth = minWidth, minHeight = minWidth)
            .background(backgroundColor, CircleShape)
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = textColor)
    }
}
