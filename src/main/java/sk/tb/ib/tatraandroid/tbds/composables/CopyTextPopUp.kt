/*
 * Shows a single copy action as a dropdown whose open state belongs to the caller through a shared
 * MutableState. The caller sets it to true to open the menu, and both dismissal and a tap on the
 * item set it back to false.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.tbds.theme.bodyMediumMuted
import sk.tb.ib.tatraandroid.utils.ClipboardUtils

/** Dropdown with a single item that copies [text] to the clipboard and closes itself. */
@Composable
fun CopyTextPopUp(expanded: MutableState<Boolean>, text: String) {
    // The context is captured during composition because the click lambda runs outside it, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    // Overrides the medium shape with zero-radius corners, which gives the dropdown popup square
    // corners.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(
            medium = RoundedCornerShape(
                0.dp
            )
        )
    ) {
        // Shown only while expanded.value is true; a tap outside the menu or a back press goes
        // through onDismissRequest.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.background(colorResource(id = R.color.graySelected))
        ) {
            // Copies the text exactly as passed, even when it is empty, and then closes the menu.
            DropdownMenuItem(onClick = {
                ClipboardUtils.copyToClipboard(context, text)
                expanded.value = false
            }) {
                // The label is centred across the item's full width in the muted body style.
                Text(
                    text = stringResource(R.string.saved_selected_button_copy),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = bodyMediumMuted
                )
            }
        }
    }
}
