/*
 * Renders the chatbot's multi-line question field, which fills the remaining width of its row and
 * wraps up to five visible lines. The parent owns the text: each edit is passed to onValueChange
 * only if it is at most 200 characters long and every character is either whitespace or in the
 * string returned by NativeReporter.decode(31166). Any other edit is dropped. The keyboard's Done
 * action calls onDone. A Material decoration box draws the placeholder and colours, with the
 * indicator line hidden while unfocused or disabled.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package sk.tb.ib.tatraandroid.gen_ai_chatbot

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.res.stringResource
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.bluePalette
import sk.tb.ib.tatraandroid.tbds.theme.bodyLarge
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import strings.NativeReporter

@Composable
private fun RowScope.BottomTextFieldContent(
    onDone: () -> Unit,
    text: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
): Unit {
    // remember keeps one interaction source across recompositions, and both the field and the
    // decoration box use it, so the decoration follows the field's focus and press state.
    val interactionSource = remember { MutableInteractionSource() }
    val shape: Shape = RectangleShape
    // The field always shows the caller's `text`, so a rejected edit leaves the display unchanged
    // rather than shortened. For example, pasting text that would make the value 201 characters
    // long drops the whole paste instead of cutting it to 200. Modifier.weight(1f) is why the
    // function needs a RowScope receiver.
    BasicTextField(
        value = text,
        modifier = Modifier.weight(1f)
                .background(sk.tb.ib.tatraandroid.tbds.theme.resolveColor(bluePalette), shape)
            ,
        enabled = (enabled),
        textStyle = bodyLarge,
        onValueChange = {
            if (it.length <= 200) {
                // all returns true for an empty string, so clearing the field is always accepted.
                // A single character outside the decoded set and not whitespace rejects the whole
                // edit.
                if (it.all {
                        it in NativeReporter.decode(31166) ||
                                it.isWhitespace()
                    }) {
                    onValueChange(it)
                }
            }
        },
        interactionSource = interactionSource,
        cursorBrush = SolidColor(TatraTheme.colors.accentColor),
        keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
                onDone = {
                    onDone()
                }
        ),
        singleLine = false,
        maxLines = 5,
        decorationBox = { innerTextField ->
            val visualTransformation: VisualTransformation = VisualTransformation.None
            val containerColor: Color = sk.tb.ib.tatraandroid.tbds.theme.resolveColor(bluePalette)
            val cursorColor: Color = TatraTheme.colors.accentColor
            val unfocusedIndicatorColor: Color = Color.Transparent
            val disabledIndicatorColor: Color = Color.Transparent
            TextFieldDefaults.TextFieldDecorationBox(
                    value = text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = false,
                    label = null,
                    placeholder = { Text(text = getStringChatBotPlaceholder()) },
                    singleLine = false,
                    colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = containerColor,
                            cursorColor = cursorColor,
                            unfocusedIndicatorColor = unfocusedIndicatorColor,
                            disabledIndicatorColor = disabledIndicatorColor
                    )
            )
        }
    )
}

/**
 * The hint that the empty question field shows.
 */
@Composable
fun getStringChatBotPlaceholder(): String = stringResource(R.string.chatbot_placeholder)
