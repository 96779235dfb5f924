/*
 * Builds the design-system text input from three layers: a bound variant tied to a StringInput, a
 * styled frame, and a private inner composable wrapping BasicTextField. BoundTextField reads text
 * and error from the StringInput and writes each accepted text change back to it. On single-line
 * inputs it also reformats the text as an amount whenever focus changes. TbdsTextField turns the
 * enabled, error and focus state into animated border, container, text and label colors, draws the
 * outline over the content, and places the label inline or in a row above for multi-line fields.
 * The inner TextField owns the cursor and composition state, while the caller owns the text, and
 * it drops edits that break the length or digits-only limits. groupThousands inserts grouping
 * separators into the formatted amount.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import sk.tb.ib.tatraandroid.tbds.common.StringInput
import sk.tb.ib.tatraandroid.tbds.common.StringStamped
import sk.tb.ib.tatraandroid.tbds.common.drawBackground
import sk.tb.ib.tatraandroid.tbds.common.exposeText
import sk.tb.ib.tatraandroid.tbds.common.toStringStamped
import sk.tb.ib.tatraandroid.tbds.theme.bodyMedium
import sk.tb.ib.tatraandroid.tbds.theme.labelMediumMuted
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.shape3
import strings.NativeReporter

/**
 * Shared default palette. It is the default for the colors parameter, and showLabel reads its mark
 * color directly, so the mark keeps this color even when a caller passes other colors.
 */
val defaultColors = TbTextFieldColorDefaults()

/**
 * Draws a one-line label indented 16 dp, in the given style recolored to labelColor. When showMark
 * is set, a suffix read from NativeReporter is appended inside its own span, so only the suffix
 * takes the mark color and the label keeps labelColor.
 */
@Composable
private fun showLabel(
    modifier: Modifier = Modifier, textStyle: TextStyle, labelColor: Color,
    showMark: Boolean, label: String?
) {
    val myModifier = modifier
        .padding(start = 16.dp)
    // Shadows the parameter so that labelColor replaces whatever color the passed style carries,
    // including the muted default style.
    val textStyle = textStyle.copy(color = labelColor)
    val text = if (showMark) {
        buildAnnotatedString {
            append(label)

            withStyle(
                style = SpanStyle(
                    color = defaultColors.markColor.resolveColor(),
                )
            ) {
                append(NativeReporter.get(23834))
            }
        }
    } else {
        buildAnnotatedString {
            append(label)
        }
    }

    TbdsText(
        text = text,
        modifier = myModifier,
        style = textStyle,
        maxLines = 1
    )
}

// Strips the amount while editing and formats it again when the field loses focus
@Composable
private fun moneyFormatModifier(input: StringInput): Modifier {
    // All formatting runs in the focus callback, so the text is rewritten only when focus changes,
    // never on each keystroke. The current error is read first because setText below rewrites the
    // input, and the error is put back afterwards.
    return Modifier.onFocusChanged {
        val errorText = input.errorState.value
        val decimalPart = NativeReporter.get(46705)
        val emptyValue = NativeReporter.get(46706)
        val pattern = NativeReporter.get(46707)
        val replacement = NativeReporter.get(46708)
        // Starts as the replacement string. On focus gain it stays so when stripping leaves
        // exactly emptyValue, so an empty amount is shown as the replacement text while editing.
        var parsedText = replacement
        if (it.isFocused) {
            // On focus gain, every match of the pattern is replaced. If the result begins with
            // decimalPart, one NativeReporter string in it is replaced by another before editing
            // starts.
            val sTemp = Regex(pattern).replace(input.text, replacement)
            if (sTemp != emptyValue) {
                parsedText = if (sTemp.startsWith(decimalPart)) {
                    sTemp.replace(NativeReporter.get(46709), NativeReporter.get(46710))
                } else {
                    sTemp
                }
            }
        } else {
            // On focus loss the same stripping runs, and parsedText falls back to emptyValue when
            // nothing is left after it.
            val sTemp = Regex(pattern).replace(input.text, replacement)
            parsedText = emptyValue
            if (sTemp.isNotEmpty()) {
                val builder = StringBuilder(sTemp)
                // The decimal position is found by a literal comma. With no comma, decimalPart is
                // appended. With a comma, the fraction is padded with zeros to two digits: for
                // "12,5", numPos is 2 and one digit follows, so missingDecimals is 1 and the text
                // becomes "12,50". For "12,345", missingDecimals is -1 and nothing is added or
                // cut.
                val numPos = sTemp.indexOf(',')
                if (numPos == -1) {
                    builder.append(decimalPart)
                } else {
                    val missingDecimals = 2 - (sTemp.length - (numPos + 1))
                    if (missingDecimals > 0) {
                        for (index in 0 until missingDecimals) {
                            builder.append('0')
                        }
                    }
                }
                // Grouping runs after padding, so separators go only left of the mark that
                // groupThousands searches for.
                parsedText = builder.groupThousands().toString()
            }
        }
        // Writes the formatted text back into the same input that supplies the field's value, then
        // restores the error captured at the start of the callback.
        input.setText(parsedText, true)
        input.setErrorText(errorText)
    }
}

/**
 * Styled field whose text is fully controlled by value and onValueChange. The border color follows
 * a priority: disabled wins over error, error over focus, and focus over the unfocused color.
 * Container, text and label colors animate together on one transition keyed on enabled. When
 * onClick is set, the whole frame is clickable and the inner text field is disabled, so taps reach
 * onClick instead of opening the keyboard.
 */
@Composable
fun TbdsTextField(
    modifier: Modifier = Modifier,
    withPadding: Boolean = true,
    fillWidth: Boolean = true,
    value: String,
    onValueChange: (String) -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    trailingDivider: Boolean = false,
    label: String? = null,
    error: StringStamped? = null,
    borderWidth: Dp = 1.dp,
    shape: Shape = shape3,
    textStyle: TextStyle = bodyMedium,
    labelStyle: TextStyle = labelMediumMuted,
    colors: TbTextFieldColorDefaults = defaultColors,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    alignEnd: Boolean = true,
    readOnly: Boolean = false,
    numbersOnly: Boolean = false,
    showMark: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    height: Dp = Dp.Unspecified,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardCapitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    action: KeyboardAction? = Next(),
    maxLength: Int? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    focusRequester: FocusRequester = FocusRequester()
) {
    val focusManager = LocalFocusManager.current
    // Moves the focus to the field whenever an error is shown
    LaunchedEffect(key1 = error) {
        // Focus is cleared first so the request below takes focus even from another field. The
        // effect restarts only when error changes, so recomposing with the same error does not
        // refocus.
        if (error != null) {
            focusManager.clearFocus()
            focusRequester.requestFocus()
        }
    }

    Box(
        modifier
            .background(colors.backgroundColor.resolveColor())
            .then(
                if (withPadding) Modifier.padding(horizontal = 16.dp, vertical = 8.dp) else Modifier
            )
            .composed {
                // The click source is remembered per composed element. With no indication, taps
                // anywhere in the padded area focus the text field without a ripple.
                val clickSource = remember { MutableInteractionSource() }
                clickable(interactionSource = clickSource, indication = null) {
                    focusRequester.requestFocus()
                }
            }
            .exposeText { value }
    ) {
        val localDensity = LocalDensity.current
        val textFocusManager = LocalFocusManager.current
        // Focus is read from the same interactionSource passed to BasicTextField, so it reflects
        // the inner text field's focus rather than that of this Box.
        val isFocused by interactionSource.collectIsFocusedAsState()
        val borderColor by animateColorAsState(
            targetValue = when {
                !enabled -> colors.disabledIndicatorColor.resolveColor()
                error != null -> colors.errorIndicatorColor.resolveColor()
                isFocused -> colors.focusedIndicatorColor.resolveColor()
                else -> colors.unfocusedIndicatorColor.resolveColor()
            },
            label = NativeReporter.get(23839)
        )
        val transition = updateTransition(enabled, label = NativeReporter.get(23840))
        val containerColor by transition.animateColor(label = NativeReporter.get(23844)) {
            if (it) colors.containerColor.resolveColor()
            else colors.disabledContainerColor.resolveColor()
        }
        val textColor by transition.animateColor(label = NativeReporter.get(23848)) {
            if (it) colors.textColor.resolveColor()
            else colors.disabledTextColor.resolveColor()
        }
        val labelColor by transition.animateColor(label = NativeReporter.get(23852)) {
            if (it) colors.labelColor.resolveColor()
            else colors.disabledLabelColor.resolveColor()
        }

        // Wraps the trailing icon in a row with an optional 1 by 20 dp divider. It stays null when
        // there is no icon, so TextField drops its trailing slot and restores the 16 dp end
        // padding.
        val trailing: (@Composable () -> Unit)? = if (trailingIcon == null) null else {
            {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (trailingDivider) {
                        Divider(
                            Modifier
                                .padding(end = 8.dp)
                                .width(1.dp)
                                .height(20.dp)
                        )
                    }
                    trailingIcon()
                }
            }
        }

        Box(
            Modifier
                .drawWithContent {
                    // Content is drawn first and the outline after it, so the border always sits
                    // on top of the background and text. The stroke width is converted from dp
                    // with the captured density.
                    drawContent()
                    val outline = shape.createOutline(size, layoutDirection, localDensity)
                    drawOutline(
                        outline,
                        color = borderColor,
                        style = Stroke(width = with(localDensity) { borderWidth.toPx() })
                    )
                }
                .drawBackground {
                    // Container color and shape are handed to drawBackground. Because the outline
                    // modifier wraps it, the fill is part of the content drawn before the border.
                    color = containerColor
                    this.shape = shape
                }
                .then(
                    if (onClick != null) Modifier
                        .clip(shape)
                        .clickable { onClick() } else Modifier
                )
        ) {
            if (!singleLine) {
                // Multi-line fields show the label and trailing icon in a row above the input
                Column {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, end = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null label becomes an empty string here. TextField draws no label for
                        // multi-line fields, so the label appears only once.
                        showLabel(Modifier, labelStyle, labelColor, showMark, label.orEmpty())
                        trailing?.invoke()
                    }
                    // trailingIcon is null because the trailing content already sits in the row
                    // above. The accessibility description is just the value.
                    TextField(
                        modifier = Modifier,
                        fillWidth = fillWidth,
                        leadingIcon = leadingIcon,
                        contentColor = textColor,
                        value = value,
                        isFocused = isFocused,
                        label = label,
                        labelStyle = labelStyle,
                        labelColor = labelColor,
                        showMark = showMark,
                        colors = colors,
                        focusRequester = focusRequester,
                        height = height,
                        trailingIcon = null,
                        enabled = enabled,
                        onClick = onClick,
                        readOnly = readOnly,
                        numbersOnly = numbersOnly,
                        maxLength = maxLength,
                        onValueChange = onValueChange,
                        singleLine = singleLine,
                        alignEnd = alignEnd,
                        maxLines = maxLines,
                        textStyle = textStyle,
                        action = action,
                        keyboardType = keyboardType,
                        keyboardCapitalization = keyboardCapitalization,
                        focusManager = textFocusManager,
                        visualTransformation = visualTransformation,
                        interactionSource = interactionSource,
                        description = value
                    )
                }
            } else {
                // The single-line path passes the trailing content inline. Its description joins
                // the label (or a fallback string), an optional mark string and the value.
                TextField(
                    modifier = Modifier,
                    fillWidth = fillWidth,
                    leadingIcon = leadingIcon,
                    contentColor = textColor,
                    value = value,
                    isFocused = isFocused,
                    label = label,
                    labelStyle = labelStyle,
                    labelColor = labelColor,
                    showMark = showMark,
                    colors = colors,
                    focusRequester = focusRequester,
                    height = height,
                    trailingIcon = trailing,
                    enabled = enabled,
                    onClick = onClick,
                    readOnly = readOnly,
                    numbersOnly = numbersOnly,
                    maxLength = maxLength,
                    onValueChange = onValueChange,
                    singleLine = singleLine,
                    alignEnd = alignEnd,
                    maxLines = maxLines,
                    textStyle = textStyle,
                    action = action,
                    keyboardType = keyboardType,
                    keyboardCapitalization = keyboardCapitalization,
                    focusManager = textFocusManager,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    description = (label ?: NativeReporter.get(23853)) +
                            (if (showMark) NativeReporter.get(23854) else "") + value
                )
            }
        }
    }
}

/**
 * Binds a StringInput to TbdsTextField. The input's text is the value, its error state is
 * converted to a StringStamped with the current context, and each reported change calls onChange
 * before input.setText. The money-format modifier is chosen by input.singleLine, not by the
 * singleLine parameter.
 */
@Composable
fun BoundTextField(
    input: StringInput,
    modifier: Modifier = Modifier,
    withPadding: Boolean = true,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    label: String? = null,
    singleLine: Boolean = true,
    alignEnd: Boolean = true,
    showMark: Boolean = false,
    readOnly: Boolean = false,
    numbersOnly: Boolean = false,
    textStyle: TextStyle = bodyMedium,
    onClick: (() -> Unit)? = null,
    action: KeyboardAction? = Next(),
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardCapitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    height: Dp = Dp.Unspecified,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    trailingDivider: Boolean = false,
    maxLength: Int? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    requestFocus: Boolean = false,
    onChange: (newValue: String) -> Unit = {},
) {
    // Remembered so that the delayed focus request, the modifier chain and the inner text field
    // all share one requester across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Focuses the field shortly after it first appears
    LaunchedEffect(Unit) {
        // The effect runs once when the field enters composition, so requestFocus is read only
        // then. The 350 ms wait happens only when it is true.
        if (requestFocus) {
            delay(350L)
            focusRequester.requestFocus()
        }
    }
    // The error is recomputed from the input on every composition. TbdsTextField restarts its
    // refocusing effect whenever this value differs from the previous one.
    TbdsTextField(
        modifier = modifier
            .focusRequester(focusRequester)
            .then(
                if (input.singleLine) moneyFormatModifier(input) else Modifier
            ),
        withPadding = withPadding,
        fillWidth = fillWidth,
        value = input.text,
        error = input.errorState.value?.toStringStamped(LocalContext.current),
        onValueChange = {
            onChange(it)
            input.setText(it)
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        trailingDivider = trailingDivider,
        label = label,
        textStyle = textStyle,
        onClick = onClick,
        enabled = enabled,
        singleLine = singleLine,
        alignEnd = alignEnd,
        readOnly = readOnly,
        numbersOnly = numbersOnly,
        showMark = showMark,
        height = height,
        keyboardType = keyboardType,
        keyboardCapitalization = keyboardCapitalization,
        action = action,
        maxLength = maxLength,
        visualTransformation = visualTransformation,
        focusRequester = focusRequester,
    )
}

/**
 * Lays out an optional leading icon, an inline label for single-line fields, the BasicTextField
 * and an optional trailing icon in a row at least 46 dp tall. The text always comes from value,
 * while a remembered TextFieldValue holds only the selection and composition the caller does not
 * track. Edits pass a length and digits-only filter before reaching the state and the caller. The
 * KeyboardAction picks both the IME action and its handler.
 */
@Composable
private fun TextField(
    modifier: Modifier,
    fillWidth: Boolean,
    leadingIcon: @Composable (() -> Unit)?,
    contentColor: Color,
    value: String,
    isFocused: Boolean,
    label: String?,
    labelStyle: TextStyle,
    labelColor: Color,
    showMark: Boolean,
    colors: TbTextFieldColorDefaults,
    focusRequester: FocusRequester,
    height: Dp,
    trailingIcon: @Composable (() -> Unit)?,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    readOnly: Boolean,
    numbersOnly: Boolean = false,
    maxLength: Int?,
    onValueChange: (String) -> Unit,
    singleLine: Boolean,
    alignEnd: Boolean,
    maxLines: Int,
    textStyle: TextStyle,
    action: KeyboardAction?,
    keyboardType: KeyboardType,
    keyboardCapitalization: KeyboardCapitalization,
    focusManager: FocusManager,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    description: String = NativeReporter.get(23857)
) {
    Row(
        modifier = modifier
            .semantics { contentDescription = description }
            .animateContentSize()
            .heightIn(min = 46.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (leadingIcon != null) {
            // The icon sees contentColor and its alpha as the local content color, so tinted icons
            // follow the enabled and disabled color animation.
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                LocalContentAlpha provides contentColor.alpha
            ) {
                Box(
                    modifier = Modifier.padding(start = 16.dp, end = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    leadingIcon()
                }
            }
        }

        var textFieldValue by remember { mutableStateOf(TextFieldValue()) }
        // Copying with the current text makes TextFieldValue clamp selection and composition to
        // the new length. For example, if the stored text "12345" has its cursor at 5 and value
        // becomes "12", currentValue has its cursor at 2.
        val currentValue = textFieldValue.copy(text = value)
        // Brings the stored text in line with value after it changes, so later copies of the state
        // start from the caller's text.
        LaunchedEffect(value) {
            textFieldValue = textFieldValue.copy(text = value)
        }
        // Moves the cursor to the end whenever the focus changes
        LaunchedEffect(isFocused) {
            // The effect also runs on first composition, so a new field starts with its cursor
            // after its text.
            textFieldValue = textFieldValue.copy(selection = TextRange(currentValue.text.length))
        }
        // After each composition, stores the clamped selection and composition whenever they
        // differ from the state, as in the shrinking example above. This keeps the state
        // consistent with the text.
        SideEffect {
            if (currentValue.selection != textFieldValue.selection ||
                currentValue.composition != textFieldValue.composition
            ) {
                textFieldValue = currentValue
            }
        }

        // The inline label is drawn only for single-line fields. For multi-line fields
        // TbdsTextField draws it above the input.
        if (label != null && singleLine) {
            showLabel(Modifier, labelStyle, labelColor, showMark, label)
        }

        // Both the selection handles and the selection highlight use the cursor color.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = colors.cursorColor.resolveColor(),
                backgroundColor = colors.cursorColor.resolveColor()
            )
        ) {
            // Done and Next set the matching IME action. A null action leaves the IME action
            // unset, while capitalization and keyboard type apply in every case.
            val keyboardOptions = when (action) {
                is Done -> KeyboardOptions(
                    capitalization = keyboardCapitalization,
                    keyboardType = keyboardType,
                    imeAction = ImeAction.Done
                )

                is Next -> KeyboardOptions(
                    capitalization = keyboardCapitalization,
                    keyboardType = keyboardType,
                    imeAction = ImeAction.Next
                )

                null -> KeyboardOptions(
                    capitalization = keyboardCapitalization,
                    keyboardType = keyboardType
                )
            }
            // Done clears focus before running onDone, and Next moves focus before running its action.
            // With a null action the keyboard keeps its default IME action and no handler is
            // installed.
            val keyboardActions = when (action) {
                is Done -> KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    action.onDone()
                })

                is Next -> KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                    action.action?.invoke(focusManager)
                })

                null -> KeyboardActions.Default
            }
            // An edit is accepted only if it fits maxLength and, with numbersOnly, contains only
            // digits. With maxLength 4, typing into "1234" produces five characters and is dropped
            // whole, so the old text and cursor stay. numbersOnly rejects any non-digit,
            // separators included, while empty text passes because all on an empty string is true.
            BasicTextField(
                value = currentValue,
                onValueChange = { newValue ->
                    val fitsLength = maxLength == null || newValue.text.length <= maxLength
                    val fitsContent = !numbersOnly || newValue.text.all { it.isDigit() }
                    if (fitsLength && fitsContent) {
                        textFieldValue = newValue
                        // The caller is told only when the text itself changed. Cursor moves and
                        // composition updates stay local.
                        if (newValue.text != currentValue.text) {
                            onValueChange(newValue.text)
                        }
                    }
                },
                modifier = Modifier
                    .then(
                        if (fillWidth) Modifier.weight(1f) else Modifier.width(IntrinsicSize.Min)
                    )
                    .focusRequester(focusRequester)
                    .then(if (height != Dp.Unspecified) Modifier.height(height) else Modifier)
                    .padding(top = 8.dp, bottom = 8.dp)
                    .padding(
                        start = if (leadingIcon != null) 0.dp else 16.dp,
                        end = if (trailingIcon != null) 0.dp else 16.dp
                    ),
                enabled = enabled && onClick == null,
                readOnly = readOnly,
                textStyle = textStyle.copy(
                    color = contentColor,
                    textAlign = TextAlign.End.takeIf { singleLine && alignEnd } ?: TextAlign.Start
                ),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(colors.cursorColor.resolveColor()),
            )
        }

        // The trailing icon is centered in a 48 dp square. The text field drops its end padding
        // when this slot is present.
        if (trailingIcon != null) {
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                LocalContentAlpha provides contentColor.alpha
            ) {
                Box(
                    modifier = Modifier.size(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    trailingIcon()
                }
            }
        }
    }
}

// Inserts a separator before every third digit left of the decimal mark
fun StringBuilder.groupThousands(): StringBuilder {
    // divisor starts at the index of a marker read from NativeReporter. If the marker is absent,
    // indexOf gives -1, the loop never runs, and the builder is returned unchanged.
    var divisor = indexOf(NativeReporter.get(23860))
    var counter = 0
    // Walks left from the marker and inserts a separator every third step. Each insertion only
    // shifts text to the right of divisor, so the positions still to visit stay valid. For
    // "1234567,00" with the marker at 7, separators go in at 4 and then at 1, giving groups 1, 234
    // and 567. The loop stops at 0, so "123,00" gets none.
    while (divisor > 0) {
        if (counter != 0 && counter % 3 == 0) {
            insert(divisor, NativeReporter.get(23861))
        }
        counter++
        divisor--
    }
    // Returns the same builder, changed in place, so the caller can chain toString as
    // moneyFormatModifier does.
    return this
}
