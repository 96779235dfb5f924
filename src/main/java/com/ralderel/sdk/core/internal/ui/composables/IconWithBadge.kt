/*
 * Draws any content with an optional small circular badge over it, plus two private previews of a
 * 96 dp circle avatar. The badge is a separately sized Box layered on the content and shifted by a
 * Point offset.
 */
package com.ralderel.sdk.core.internal.ui.composables

import android.graphics.Point
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper
import strings.E

/**
 * The content with a round indicator, bordered, at the given offset from its top start corner.
 */
@Composable
fun IconWithBadge(
  indicatorSize: Int,
  indicatorColor: Color,
  indicatorBorderColor: Color,
  badgeOffset: Point,
  showIndicator: Boolean,
  content: @Composable () -> Unit,
) {
  // The outer Box stacks its children, so the content is drawn first and the indicator second, on
  // top of it.
  Box {
    content()
    if (showIndicator) {
      // Modifier order matters: offset moves the circle, size fixes it, then fill and a 1 dp
      // border are drawn on the same circle shape. The Point fields are read as dp, so Point(4,
      // -2) places the badge 4 dp right of and 2 dp above the top start corner.
      Box(
        modifier = Modifier
          .offset(badgeOffset.x.dp, badgeOffset.y.dp)
          .size(indicatorSize.dp)
          .background(indicatorColor, CircleShape)
          .border(1.dp, indicatorBorderColor, CircleShape),
      )
    }
  }
}

/**
 * Preview of CircleAvatar with 8 dp padding, a white-tinted person icon on blue, and a 96 dp size.
 */
@Composable()
private fun PreviewFloatingWidget_Multichannel_avatar() = RalderelPreview {
  CircleAvatar(
    modifier = Modifier
      .padding(8.dp),
    name = E.a(48764),
    wrapper = RalderelImageResourceWrapper.ImageVectorResource(
      Icons.Default.Person,
      ColorFilter.tint(Color.White),
    ),
    backgroundColor = Color.Blue,
    size = 96.dp,
  )
}

/**
 * Same as the preview above, except for the name and a gray background.
 */
@Composable()
private fun PreviewFloatingWidget_SingleChannel_avatar() = RalderelPreview {
  CircleAvatar(
    modifier = Modifier
      .padding(8.dp),
    name = E.a(69218),
    wrapper = RalderelImageResourceWrapper.ImageVectorResource(
      Icons.Default.Person,
      ColorFilter.tint(Color.White),
    ),
    backgroundColor = Color.Gray,
    size = 96.dp,
  )
}
