/*
 * Renders a circular avatar in Compose. CircleAvatar builds a clipped circle of the given size,
 * optionally adds a shadow, fills it with a background colour, and then passes an image wrapper to
 * RalderelImageResourceComposable. That composable draws the image according to the wrapper's
 * subtype. The name text goes down as a fallback slot and is drawn only when a Url wrapper's
 * string fails isNotEmptyOrNullString. A preview shows the shadowed form with a vector icon.
 */
package com.ralderel.sdk.core.internal.ui.composables

import android.os.Build
import com.ralderel.sdk.core.internal.ui.utils.UiUtil.toPx
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.internal.utils.ScreenUtils
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper
import unnamed.advancedCircularShadow
import unnamed.borderCircleGradient
import strings.E

/**
 * Text colour depends on how dark the background is. The font size is a third of the avatar size,
 * so 96.dp gives 32.sp.
 */
@Composable
fun CircleAvatar(
    modifier: Modifier,
    name: String,
    wrapper: RalderelImageResourceWrapper,
    size: Dp = 96.dp,
    backgroundColor: Color,
    shadow: Boolean = false,
    shadowColor: Color = Color.LightGray,
    shadowSize: Dp = 0.dp,
) {
    // Size and the circular clip come first, so every later modifier, including the shadow and the
    // background, applies to a circle of the given size.
    var avatarModifier =
        modifier
            .size(size)
            .clip(CircleShape)
    // Wrapped in remember with no key, so this is evaluated on the first composition only.
    val textColor = remember {
        if (ScreenUtils.isColorDark(backgroundColor.toArgb())) Color.White
        else Color.Black
    }
    // With shadow on, the circle gets a shadow or a gradient ring and is then inset by the shadow
    // size. This leaves a ring around the background that is drawn next.
    if (shadow) {
        val density = LocalContext.current
        // The shadow size is passed through toPx with the current context, and the result is used
        // as the inset.
        val shadowDpValue = shadowSize.value.toPx(density)
        // Older Android versions fall back to a gradient border instead of a shadow
        avatarModifier = when {
            // From API 29 (Q) up, the shadow colour is made opaque and its original alpha is
            // passed as a separate argument.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                avatarModifier.advancedCircularShadow(
                    shadowColor.copy(alpha = 1F),
                    shadowColor.alpha,
                )
            }
            else -> avatarModifier.borderCircleGradient(shadowColor)

        }
        avatarModifier = avatarModifier
            .padding(shadowDpValue.dp)
    }
    // The background is added after the padding, so the fill covers only the inset area and not
    // the shadow ring.
    avatarModifier = avatarModifier.background(
        color = backgroundColor,
        shape = CircleShape
    )
    Box(
        modifier = avatarModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The image fills the box and is clipped to a circle again.
        RalderelImageResourceComposable(
            Modifier
                .fillMaxSize()
                .clip(CircleShape),
            wrapper = wrapper
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = name,
                color = textColor,
                fontSize = (size / 3).value.sp,
                fontFamily = FontFamily(Font(R.font.rubik_medium)),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun RalderelImageResourceComposable(
    modifier: Modifier = Modifier,
    wrapper: RalderelImageResourceWrapper,
    content: @Composable () -> Unit
) {
    // Only the three listed subtypes draw anything. Any other wrapper leaves the area empty and
    // does not show the fallback content either.
    when (wrapper) {
        is RalderelImageResourceWrapper.Url -> {
            if (wrapper.url.isNotEmptyOrNullString()) {
                val context = LocalContext.current
                // Hardware bitmaps are disabled for this request, and the loaded image is cropped
                // to fill the modifier's bounds.
                val request = ImageRequest.Builder(context)
                    .data(wrapper.url)
                    .allowHardware(false)
                    .build()
                Icons.Filled
                AsyncImage(
                    modifier = modifier,
                    model = request,
                    contentScale = ContentScale.Crop,
                    contentDescription = E.a(11803)
                )
            } else {
                // An empty or excluded URL falls back to the caller's content, which for
                // CircleAvatar is the centred name text.
                content()
            }
        }

        is RalderelImageResourceWrapper.ImageVectorResource -> {
            // The wrapper's imageVector must be non-null here. The wrapper's colorFilter is
            // applied to the vector.
            Image(
                imageVector = wrapper.imageVector!!,
                contentDescription = E.a(11804),
                modifier = modifier,
                colorFilter = wrapper.colorFilter
            )
        }

        is RalderelImageResourceWrapper.Drawable -> {
            // A drawable resource is drawn as an Icon, tinted with the colour resource id held by
            // the wrapper.
            Icon(
                painter = painterResource(id = wrapper.resource),
                contentDescription = E.a(11805),
                tint = colorResource(id = wrapper.tint),
                modifier = modifier
            )
        }

        else -> {}
    }
}

/**
 * True only when the string is non-empty and also differs from one fixed string. Both conditions
 * must hold before a URL is loaded.
 */
private fun String.isNotEmptyOrNullString() =
    this.isNotEmpty() && this != E.a(11806)

@Preview
@Composable
fun PreviewVideoElementStatusIndicator() {
    val modifier = Modifier.padding(8.dp)
    // At 48.dp the name would be sized at 16.sp, but a vector wrapper never shows the name. The
    // 1.dp yellow shadow insets the cyan fill.
    CircleAvatar(
        modifier = modifier,
        name = E.a(11798),
        RalderelImageResourceWrapper.ImageVectorResource(
            Icons.Filled.Person,
            ColorFilter.tint(Color.Blue)
        ),
        size = 48.dp,
        backgroundColor = Color.Cyan,
        shadow = true,
        shadowColor = Color.Yellow,
        shadowSize = 1.dp
    )
}
