package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.common.emptyModifier
import sk.tb.ib.tatraandroid.tbds.common.StringStamped
import sk.tb.ib.tatraandroid.tbds.common.tbdsBackground
import sk.tb.ib.tatraandroid.tbds.theme.bodyMedium
import sk.tb.ib.tatraandroid.tbds.theme.labelMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.shape3
import strings.NativeReporter

@Composable
private fun Label(
    modifier: Modifier = emptyModifier(),
    style: TextStyle,
    color: Color,
    highlighted: Boolean,
    text: String
) {
    TbdsTextAnnotated(
        text = if (highlighted) {
            // When highlighted, a suffix in the highlight colour is appended after the label text.
            buildAnnotatedString {
                append(text)
                withStyle(SpanStyle(color = defaultColors.highlightColor.resolveColor())) {
                    append(NativeReporter.a(48083))
                }
            }
        } else {
            buildAnnotatedString { append(text) }
        },
        modifier = modifier.padding(start = 16.dp),
        style = style.copy(color = color),
        maxLines = 1
    )
}

@Composable
fun TbdsPicker(
    modifier: Modifier,
    enabled: Boolean = true,
    value: StringStamped? = null,
    label: String? = null,
    text: String,
    icon: (@Composable () -> Unit)? = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
    selected: Boolean = true,
    highlighted: Boolean = false,
    shape: Shape = shape3,
    textStyle: TextStyle = labelMediumMuted,
    labelStyle: TextStyle = bodyMedium,
    colors: TbTextFieldColorDefaults = defaultColors,
    borderWidth: Dp = 1.dp,
    onClick: (() -> Unit)? = null
) {
    // The border has three states: unselected, selected with a value, and selected without a
    // value. Selected without a value gets the error indicator colour, so a required picker left
    // empty shows an error border.
    val borderColor = animateColorAsState(if (!selected) colors.disabledLeadingIconColor.resolveColor() else if (value != null) colors.disabledIndicatorColor.resolveColor() else colors.errorIndicatorColor.resolveColor(), label = NativeReporter.a(48090))
    // A single transition on selected drives all three colours below, so they animate in step.
    val transition = updateTransition(selected, label = NativeReporter.a(48091))
    val iconColor by transition.animateColor(transitionSpec = {
        spring()
    }, label = NativeReporter.a(48092)) {
        if (it) colors.backgroundColor.resolveColor() else colors.disabledBackgroundColor.resolveColor()
    }
    val cursorColor by transition.animateColor(transitionSpec = {
        spring()
    }, label = NativeReporter.a(48093)) {
        if (it) colors.cursorColor.resolveColor() else colors.errorCursorColor.resolveColor()
    }
    val textColor by transition.animateColor(transitionSpec = {
        spring()
    }, label = NativeReporter.a(48094)) {
        if (it) colors.textColor.resolveColor() else colors.disabledTextColor.resolveColor()
    }
    val density = LocalDensity.current
    // The padding comes before drawWithContent and tbdsBackground, so when enabled the 16/8 dp
    // inset lies outside the border and fill, not inside them.
    Box(modifier = modifier.then(if (enabled) emptyModifier().padding(horizontal = 16.dp, vertical = 8.dp) else emptyModifier()).drawWithContent {
        // Content is drawn first so the outline stroke sits on top of it and is not covered by the
        // children.
        drawContent()
        // Border is measured with the composition's density rather than the draw scope's
        val outline = shape.createOutline(size, layoutDirection, density)
        // For example, 1.dp at a density of 2.75 gives a 2.75 px stroke.
        val width = with(density) { borderWidth.toPx() }
        drawOutline(outline, borderColor.value, style = Stroke(width))
    }.tbdsBackground {
        color(iconColor)
        shape(shape)
    }.then(if (onClick != null && selected) emptyModifier().clip(shape).clickable(onClick = onClick) else emptyModifier()), contentAlignment = Alignment.CenterStart) {
        // The row is at least 46 dp tall, and its size animates when the label or icon appears or
        // disappears.
        Row(modifier = emptyModifier().animateContentSize().heightIn(min = 46.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            if (label != null) Label(emptyModifier(), textStyle, cursorColor, highlighted, label)
            TbdsTextString(text = text, modifier = emptyModifier().padding(start = 16.dp), style = labelStyle.copy(color = textColor), maxLines = 1)
            // The default icon takes its tint from LocalContentColor and LocalContentAlpha, so it
            // follows the animated text colour.
            if (icon != null) CompositionLocalProvider(LocalContentColor provides textColor, LocalContentAlpha provides textColor.alpha) {
                Box(modifier = emptyModifier()
                    .padding(end = 8.dp)
                    .size(32.dp, 48.dp), contentAlignment = Alignment.Center) { icon() }
            }
        }
    }
}
