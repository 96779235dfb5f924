package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralderel.sdk.core.R

@Composable
fun DynamicTextSize(text: String, color: Color, type: TextType) {
    // Box width is 80% of the screen width, truncated to whole dp; a 400dp screen gives 320dp.
    val screenWidth = (LocalConfiguration.current.screenWidthDp * 0.8).toInt()
    val (baseFontSize, maxLength) = when (type) {
        TextType.Title -> 40.sp to 10  // Ej: Títulos más grandes, character length más bajo
        TextType.Body -> 25.sp to 15  // Ej: Cuerpo del texto, character length más alto
    }

    // Estimamos el tamaño de fuente a partir del número de caracteres
    var fontSize = baseFontSize
    if (text.length > maxLength) {
        // Shrinks in proportion to the overflow: a 20-character title gets 40sp × 10/20 = 20sp.
        // Never runs on empty text, so no division by zero.
        fontSize *= maxLength.toFloat() / text.length
    }


    Box(
        modifier = Modifier
            .height(50.dp)
            .width(screenWidth.dp),
        contentAlignment = Alignment.Center // Centrar el texto
    ) {
        // One line only; text still too wide for the box is cut off rather than wrapped.
        Text(
            text = text,
            maxLines = 1,
            style = TextStyle(
                color = color,
                fontSize = fontSize,
                fontFamily = FontFamily(Font(R.font.rubik_medium))
            )
        )
    }
}

/**
 * Aplica una sombra al modificador de la anatomia en la que se aplica [Modifier.drawBehind].
 * @param color color [Color].
 * @param alpha opacidad.
 * @param cornerRadius borde radial de la sombra.
 * @param blur blur de la sombra.
 * @param offsetY separación vertical [Dp].
 * @param offsetX separación horizontal [Dp].
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 1f,
    cornerRadius: Dp = 0.dp,
    blur: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
) = this.drawBehind {

    val shadowColor = color.copy(alpha = alpha).toArgb()
    val transparentColor = color.copy(alpha = 0f).toArgb()

    this.drawIntoCanvas {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // The shape itself is transparent, so only the shadow layer from setShadowLayer shows.
        frameworkPaint.color = transparentColor

        frameworkPaint.setShadowLayer(
            blur.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            shadowColor
        )

        it.drawRoundRect(
            left = blur.value,
            top = 0f,
            right = this.size.width,
            bottom = this.size.height - blur.value,
            cornerRadius.toPx(),
            cornerRadius.toPx(),
            paint
        )
    }
}

/**
 * Dibuja detrás del contenido un círculo con degradado radial del color dado, de opaco a transparente.
 */
fun Modifier.borderCircleGradient(color: Color) : Modifier {
    val alpha = color.alpha

    // Stops go from fully opaque to clear; the color's own alpha is applied once when drawing
    // instead.
    val colorGradient : List<Color> = listOf(color.copy(1f), color.copy(0f))

    val brush = Brush.radialGradient(
        colors = colorGradient,
        tileMode = TileMode.Clamp,
    )

    return this.drawWithContent {

        // Center sits width/1.8 down, e.g. width 360 puts it at y 200 with radius 144.
        val halfScreenHeight = size.width / 1.8f

        val circleCenter = Offset(x = size.width /2, y = halfScreenHeight)

        val gradientRadius = size.width / 2 * 0.8f

        drawCircle(
            brush = brush,
            radius = gradientRadius,
            center = circleCenter,
            alpha = alpha,
        )

        // Content is drawn after the circle so the gradient stays behind it.
        drawContent()
    }
}

/**
 * Throws IllegalArgumentException for strings parseColor does not recognise, such as a missing
 * '#'.
 */
fun parseHexColor(hex: String): Color = Color(android.graphics.Color.parseColor(hex))


/**
 * Dibuja una sombra circular detrás del contenido.
 */
fun Modifier.advancedCircularShadow(
    color: Color = Color.Black,
    alpha: Float = 1f,
    blur: Dp = 4.dp,
) = this.drawBehind {

    val shadowColor = color.copy(alpha = alpha).toArgb()
    val transparentColor = color.copy(alpha = 0f).toArgb()

    val halfScreenHeight = size.width / 1.8f

    this.drawIntoCanvas {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = transparentColor

        frameworkPaint.setShadowLayer(
            blur.toPx(),
            0f,
            0f,
            shadowColor
        )

        // Same center and radius as borderCircleGradient, so this shadow lines up under that
        // circle.
        val concentricZoneRadius = size.width / 2 * 0.8f

        it.drawCircle(
            center = Offset(x = size.width /2, y = halfScreenHeight),
            radius = concentricZoneRadius,
            paint = paint
        )
    }
}
