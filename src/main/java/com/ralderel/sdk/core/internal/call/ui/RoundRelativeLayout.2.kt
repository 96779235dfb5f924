package com.ralderel.sdk.core.internal.call.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralderel.sdk.core.internal.call.model.CallUiProperties

import strings.NativeReporter

/**
 * Preview-only composable that uses default CallUiProperties.
 */
@Preview
@Composable
fun PreviewYourComposable() {
    // Setting this to Right mirrors every choice below. The arrow box aligns to CenterEnd, the
    // icon becomes the right arrow, and the badge row packs to the end.
    val arrowPos: RoundRelativeLayout.ArrowPos = RoundRelativeLayout.ArrowPos.Left
    val config = CallUiProperties()
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color(config.colorMobilePiPBackground))) {
        // The arrow box takes 30% of the width and 80% of the height, and the icon fills 70% of
        // that box. On a 200x400 preview the box is 60x320 and the icon area is 42x224.
        Box(modifier = Modifier
            .fillMaxWidth(0.3f)
            .fillMaxHeight(0.8f)
            .align(
                if (arrowPos == RoundRelativeLayout.ArrowPos.Left)
                    Alignment.CenterStart
                else
                    Alignment.CenterEnd
            )
        ) {
            androidx.compose.foundation.Image(
                modifier = Modifier
                    .align(
                        if (arrowPos == RoundRelativeLayout.ArrowPos.Left)
                            Alignment.CenterStart
                        else
                            Alignment.CenterEnd
                    )
                    .fillMaxSize(0.7f),
                imageVector = if (arrowPos == RoundRelativeLayout.ArrowPos.Left)
                    Icons.Filled.KeyboardArrowLeft
                else
                    Icons.Filled.KeyboardArrowRight,
                contentDescription = NativeReporter.getString(27682), colorFilter = ColorFilter.tint(Color.Black)
            )
        }

        // The badge row covers the top 30% of the height and is inset 6dp on every side.
        Row(
            modifier = Modifier
                .fillMaxHeight(0.3f)
                .fillMaxWidth()
                .padding(6.dp), horizontalArrangement =
            if (arrowPos == RoundRelativeLayout.ArrowPos.Right)
                Arrangement.End
            else
                Arrangement.Start
        ) {
            // A count of 23 with a maxCount of 1 puts the count above its limit in this preview.
            RoundRelativeLayout.NotificationBadge(count = 23, hasTextTag = true, maxCount = 1, config = config.pipIndicatorConfiguration, modifier = Modifier)
        }
    }

}
