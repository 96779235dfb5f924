/*
 * Turns the current screen configuration's dp width and height into WindowType size classes,
 * bucketing each dimension against its own thresholds and returning both as one WindowSize.
 */
@file:JvmName("WindowSizeKt")

package com.ralderel.sdk.core.internal.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Height bands: for example, 700 dp is not below 480 but is below 900, so it is Medium.
 */
internal fun getScreenHeight(height: Int): WindowType = when {
    height < 480 -> WindowType.Compact
    height < 900 -> WindowType.Medium
    else -> WindowType.Expanded
}

/**
 * Width uses its own cut-offs: 600 dp fails the first test and lands in Medium, while 900 dp is
 * Expanded.
 */
internal fun getScreenWidth(width: Int): WindowType = when {
    width < 600 -> WindowType.Compact
    width < 840 -> WindowType.Medium
    else -> WindowType.Expanded
}

@Composable
internal fun rememberWindowSize(): WindowSize {
    val configuration = LocalConfiguration.current

    // Keyed on the configuration, so a rotation or resize yields fresh values.
    val screenWidth = remember(configuration) { mutableStateOf(configuration.screenWidthDp) }.value
    val screenHeight = remember(configuration) { mutableStateOf(configuration.screenHeightDp) }.value

    return WindowSize(getScreenWidth(screenWidth), getScreenHeight(screenHeight))
}
