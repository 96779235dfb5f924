/*
 * Draws a single-line search field that only accepts edits which fit a length limit and contain no
 * disallowed characters. SearchView keeps its own TextFieldValue state, seeded from text; every
 * edit goes through a check against maxLength and isValidText, which tests each char with
 * isAllowedChar. Accepted edits update that state first and are then passed to onValueChange.
 * PrimaryTextSelectionColors wraps the field so its selection handles and highlight use the
 * theme's primary color. A clear button is shown only while the field holds text.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import sk.tb.ib.tatraandroid.common.conditional
import sk.tb.ib.tatraandroid.common.defaultModifier
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.tbds.R
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme

import strings.E

@Composable
fun PrimaryTextSelectionColors(
  content: @Composable () -> Unit
) {
  // Selection colors apply only to content composed inside this provider, and the handle and
  // highlight both use the primary color.
  CompositionLocalProvider(
    LocalTextSelectionColors provides TextSelectionColors(
      handleColor = TatraTheme.colors.primaryColor,
      backgroundColor = TatraTheme.colors.primaryColor
    )
  ) {
    content()
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchView(
  modifier: Modifier = defaultModifier(),
  text: String,
  hint: String = stringResource(id = R.string.hint),
  enabled: Boolean = true,
  maxLength: Int = Int.MAX_VALUE,
  onValueChange: (String) -> Unit,
) {
  // One interaction source is shared by the field and its decoration box, so the decoration reacts
  // to the same focus and press events as the field.
  val interactionSource = remember { MutableInteractionSource() }

  // Holds the text together with cursor and selection. The field reads from this state, not from
  // text directly.
  var textFieldValue by rememberMutableState(TextFieldValue(text))
  PrimaryTextSelectionColors {
    BasicTextField(
      value = textFieldValue,
      onValueChange = {
        if (it.text.length <= maxLength && isValidText(it.text)) {
          // A rejected edit leaves the state untouched, so the field keeps showing the previous
          // text. For example, with maxLength 5 and "abcde" shown, typing a sixth char produces
          // length 6 and is dropped.
          textFieldValue = it
          // This runs after the state update, and the caller receives only the text, not the
          // cursor or selection.
          onValueChange(it.text)
        }
      },
      modifier = modifier.fillMaxWidth().height(60.dp).conditional(enabled) {
        // Modifier order matters here: the surface color fills the whole 60dp box, the padding
        // insets it, and the gray rounded background is drawn only inside that inset.
        shadow(6.dp).zIndex(1f)
      }
        .background(color = TatraTheme.colors.surfaceColor)
        .padding(horizontal = 16.dp, vertical = 8.dp)
        .background(color = colorResource(id = R.color.colorGray100), shape = RoundedCornerShape(6.dp)),
      textStyle = TatraTheme.typography.bodyStyle,
      cursorBrush = SolidColor(TatraTheme.colors.primaryColor),
      enabled = enabled,
      singleLine = true,
      interactionSource = interactionSource,
      decorationBox = @Composable { innerTextField ->
        TextFieldDefaults.TextFieldDecorationBox(
          value = textFieldValue.text,
          placeholder = {
            Text(
              text = hint,
              style = TatraTheme.typography.bodyStyle
            )
          },
          innerTextField = innerTextField,
          enabled = true,
          singleLine = true,
          visualTransformation = VisualTransformation.None,
          interactionSource = interactionSource,
          isError = false,
          leadingIcon = {
            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
          },
          trailingIcon = {
            if(textFieldValue.text.isNotEmpty()) {
              // Clearing writes an empty TextFieldValue straight to the state, skipping the length
              // and character checks, then reports E.a(38651) to the caller.
              IconButton(
                content = {
                  Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                },
                onClick = {
                  textFieldValue = TextFieldValue()
                  onValueChange(E.a(38651))
                }
              )
            }
          },
          colors = TextFieldDefaults.textFieldColors(
            leadingIconColor = TatraTheme.colors.primaryColor,
            trailingIconColor = TatraTheme.colors.primaryColor,
            placeholderColor = colorResource(id = R.color.colorGray300),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
          ),
          contentPadding = PaddingValues()
        )
      }
    )
  }
}

/**
 * Returns true only if every char passes isAllowedChar. An empty string is valid, so deleting all
 * text always passes this check.
 */
fun isValidText(text: String): Boolean {
  for (char in text.toCharArray()) {
    if (!isAllowedChar(char)) return false
  }
  return true
}

// Rejects surrogate halves (e.g. emoji), combining marks and other symbols.
fun isAllowedChar(char: Char): Boolean {
  // Works on single UTF-16 chars, so an emoji is tested as two surrogate halves. A combining acute
  // accent has type NON_SPACING_MARK and is rejected, while a precomposed é is a lowercase letter
  // and is accepted.
  val type = Character.getType(char)
  // Character.getType returns an int while the category constants are bytes, hence toInt() before
  // each comparison.
  return type != Character.SURROGATE.toInt() &&
    type != Character.NON_SPACING_MARK.toInt() &&
    type != Character.OTHER_SYMBOL.toInt()
}
