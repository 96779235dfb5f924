package com.ralderel.sdk.core.internal.notification.call.activity.ui.theme

import androidx.compose.material.Typography

/**
 * The text styles of the incoming call screen: Material's defaults.
 */
val Typography = Typography()
