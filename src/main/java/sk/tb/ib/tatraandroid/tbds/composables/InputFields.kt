package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.foundation.Image
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.tbds.common.StringInput
import sk.tb.ib.tatraandroid.tbds.common.StringStamped
import sk.tb.ib.tatraandroid.tbds.theme.bodyMedium
import sk.tb.ib.tatraandroid.tbds.theme.labelMediumMuted

/** A form's text field bound to its input; a mandatory field shows the mark by its label. */
@Composable
fun InputTextField(
    input: StringInput,
    modifier: Modifier = Modifier,
    label: String? = null,
    isMandatory: Boolean = false,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
) = BoundTextField(
    input,
    modifier,
    label = label,
    showMark = isMandatory,
    keyboardCapitalization = capitalization,
)

/**
 * A labelled text field bound to its input; one that is not editable only shows the text. A
 * picker field opens its picker on [onClick] (a field that is not [focusable] takes no click; a
 * read-only field is clickable anyway, so [forceFocusable] needs nothing more) and shows
 * [thirdIcon] at its end; a [clearable] editable field with text offers to clear it.
 */
@Composable
fun Textfield(
    input: StringInput,
    modifier: Modifier = Modifier,
    focusable: Boolean = true,
    label: String,
    clearable: Boolean = true,
    enabled: Boolean,
    forceFocusable: Boolean = false,
    onClick: (() -> Unit)? = null,
    thirdIcon: @Composable (() -> Unit)? = null,
    editable: Boolean = onClick == null,
) {
    val clearIcon: (@Composable () -> Unit)? = if (clearable && editable && input.text.isNotEmpty()) {
        {
            IconButton(onClick = { input.update("") }) {
                Image(painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
    } else {
        null
    }
    BoundTextField(
        input,
        modifier,
        label = label,
        enabled = enabled,
        readOnly = !editable,
        onClick = if (focusable) onClick else null,
        trailingIcon = thirdIcon ?: clearIcon,
    )
}

/**
 * A labelled text field bound to its input, telling each new text to [onValueChange]; with
 * [onScanClick] it carries a scan button.
 */
@Composable
fun TextfieldInputLabel(
    state: StringInput,
    label: String,
    onValueChange: (String) -> Unit = {},
    onScanClick: (() -> Unit)? = null,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
) = BoundTextField(
    state,
    label = label,
    keyboardCapitalization = capitalization,
    trailingIcon = onScanClick?.let { onScan ->
        {
            IconButton(onClick = onScan) {
                Image(painterResource(R.drawable.ic_unicon_qr), contentDescription = null)
            }
        }
    },
    onChange = onValueChange,
)

/**
 * A read-only field that opens a picker on click. A placeholder value is shown in the muted
 * style.
 */
@Composable
fun PickerTextField(
    value: String,
    onValueChange: (String) -> Unit,
    trailingIcon: @Composable (() -> Unit)? = null,
    label: String? = null,
    error: StringStamped? = null,
    onClick: () -> Unit,
    readOnly: Boolean = true,
    isPlaceholder: Boolean = false,
) = TbdsTextField(
    value = value,
    onValueChange = onValueChange,
    trailingIcon = trailingIcon,
    label = label,
    error = error,
    onClick = onClick,
    readOnly = readOnly,
    textStyle = if (isPlaceholder) labelMediumMuted else bodyMedium,
)

/** A compact picker: its label above the value; an error shows as the picker without a value. */
@Composable
fun Picker(
    modifier: Modifier,
    isError: Boolean,
    label: String,
    value: String,
    enabled: Boolean,
    onClick: () -> Unit,
) = TbdsPicker(
    modifier,
    enabled = enabled,
    value = if (isError) null else StringStamped(value, 0L),
    label = label,
    text = value,
    onClick = onClick,
)
