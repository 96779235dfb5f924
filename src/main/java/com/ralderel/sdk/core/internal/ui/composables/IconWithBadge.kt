package com.ralderel.sdk.core.internal.ui.composables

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
 * Preview of a 96.dp CircleAvatar with a white-tinted person icon on blue; the 8.dp padding keeps
 * the circle off the preview edges.
 */
@Composable()
private fun PreviewFloatingWidget_Multichannel_avatar() = RalderelPreview {
  CircleAvatar(
    modifier = Modifier
      .padding(8.dp),
    contentDescription = E.a(48764),
    imageResource = RalderelImageResourceWrapper.ImageVectorResource(
      Icons.Default.Person,
      ColorFilter.tint(Color.White),
    ),
    backgroundColor = Color.Blue,
    iconSize = 96.dp,
  )
}

/**
 * Identical to the multichannel avatar preview except for the gray background.
 */
@Composable()
private fun PreviewFloatingWidget_SingleChannel_avatar() = RalderelPreview {
  CircleAvatar(
    modifier = Modifier
      .padding(8.dp),
    contentDescription = E.a(69218),
    imageResource = RalderelImageResourceWrapper.ImageVectorResource(
      Icons.Default.Person,
      ColorFilter.tint(Color.White),
    ),
    backgroundColor = Color.Gray,
    iconSize = 96.dp,
  )
}
