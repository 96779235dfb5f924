/*
 * Draws the co-browsing indicator button as a Compose box with a centred icon, taking its border,
 * shadow, background and icon colors and its shadow size from the configuration. The box size
 * animates between a base and an enlarged value depending on shouldShowShadow, and the icon is
 * sized at half of that same animated value so both scale together. The shadow is drawn
 * differently depending on the platform version, and a preview renders the button with a sample
 * configuration and a tinted vector wrapper.
 */
package com.ralderel.sdk.module.mobilecobrowsing.internal.ui

import android.annotation.SuppressLint
import androidx.compose.ui.unit.times
import com.ralderel.sdk.core.internal.utils.ColorUtil.color
import android.os.Build

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MobileScreenShare
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralderel.sdk.core.internal.model.DeviceColorStub
import com.ralderel.sdk.core.internal.model.MobileCoBrowsingIndicatorConfiguration
import com.ralderel.sdk.core.internal.ui.composables.RalderelImageResourceComposable
import com.ralderel.sdk.core.internal.utils.ColorUtil
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper

import unnamed.advancedShadow

import strings.E

@Composable
internal fun CobrowsingIndicator(
    configuration: MobileCoBrowsingIndicatorConfiguration,
    shouldShowShadow: Boolean = false,
    shape: RoundedCornerShape,
    indicatorResourceWrapper: RalderelImageResourceWrapper,
) {
    // Each configured color is converted to a Compose Color through the ColorUtil color extension
    // before it is used.
    val borderColor = configuration.mobileCoBrowsingIndicatorButtonBorderColor.color()
    val shadowColor = configuration.mobileCoBrowsingIndicatorButtonShadowColor.color()
    val backgroundColor = configuration.mobileCoBrowsingIndicatorButtonBackgroundColor.color()
    val iconColor = configuration.mobileCoBrowsingIndicatorButtonIconColor.color()
    // The configured shadow size serves three purposes: it enlarges the base size, it insets the
    // border and background as padding, and it is the elevation of the fallback shadow.
    val shadow = configuration.mobileCoBrowsingShadowSize.dp
    // Padding takes back the added shadow on every side, so with a shadow of 4 the box is 64dp and
    // the bordered area inside it is 56dp; when enlarged, the box is 64 + 12.8 = 76.8dp.
    val baseSize = 60.dp + shadow
    // The indicator grows by 20% while the shadow is shown
    val animatedSize = animateDpAsState(
        targetValue = if (shouldShowShadow) baseSize + (0.2f * baseSize) else baseSize
    )

    // The modifier order matters: size and clip act on the whole box, the shadow is applied next,
    // and the padding then insets the border and background by the shadow size on each side.
    Box(
        modifier = Modifier
            .size(animatedSize.value)
            .clip(shape = shape)
            .let {
                if (shouldShowShadow) {
                    // On API 29 and above, advancedShadow receives the shadow color at full
                    // opacity, with its original alpha passed separately, a 4dp blur and no
                    // offset.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        it.advancedShadow(
                            color = shadowColor.copy(alpha = 1f),
                            alpha = shadowColor.alpha,
                            blur = 4.dp,
                            offsetY = 0.dp,
                            offsetX = 0.dp,
                        )
                    } else {
                        // Below API 29, a standard elevation shadow is used instead, sized by the
                        // configured shadow and tinted with the shadow color for both ambient and
                        // spot light.
                        it.shadow(
                            elevation = shadow,
                            shape = shape,
                            ambientColor = shadowColor,
                            spotColor = shadowColor
                        )
                    }
                } else {
                    // With no shadow the chain passes through unchanged, but the padding below
                    // still applies, so the bordered area keeps the same inset.
                    it
                }
            }
            .padding(start = shadow, top = shadow, end = shadow, bottom = shadow)
            .border(width = 3.dp, color = borderColor, shape)
            .background(color = backgroundColor, shape = shape),
        contentAlignment = Alignment.Center
    ) {
        // Both the wrapper and the fallback Image are sized at half the animated size, for example
        // 32dp in a 64dp box; which of the two is drawn is decided by
        // RalderelImageResourceComposable.
        RalderelImageResourceComposable(
            modifier = Modifier.size(size = animatedSize.value / 2),
            wrapper = indicatorResourceWrapper,
            content = {
                Image(
                    imageVector = Icons.Default.MobileScreenShare,
                    contentDescription = E.a(1930),
                    modifier = Modifier.size(animatedSize.value / 2),
                    colorFilter = ColorFilter.tint(iconColor)
                )
            },
        )
    }
}

/**
 * The shadow is hidden and the shadow size is 4, so the preview draws a 64dp box with a red-tinted
 * person vector as the wrapper.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun CobrowsingIndicatorPreview() {
    CobrowsingIndicator(
        configuration = MobileCoBrowsingIndicatorConfiguration(
            mobileCoBrowsingIndicatorButtonShadowColor = DeviceColorStub(150, 1, 1, 1.0f),
            mobileCoBrowsingShadowSize = 4
        ),
        shouldShowShadow = false,
        shape = RoundedCornerShape(4.dp),
        indicatorResourceWrapper = RalderelImageResourceWrapper.ImageVectorResource(
            Icons.Default.Person,
            ColorFilter.tint(color = Color.Red)
        ),
    )
}
