/*
 * Shows a modal list of export formats while the shared showDialog flag is true and reports the
 * user's choice. Dismissing outside, tapping a format and tapping the bottom button each set the
 * flag to false. That removes the Dialog on the next recomposition. The caller owns the flag and
 * decides when to open the dialog.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.theme.bluePalette
import sk.tb.ib.tatraandroid.tbds.theme.headlineMediumBold
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmall
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.mobapp.account.types.ExportFormat

/**
 * If formats is empty, only the title, a divider and the close button are shown.
 */
@Composable
fun FormatPickerDialog(
    showDialog: MutableState<Boolean>,
    formats: List<ExportFormat>,
    onFormatSelected: (ExportFormat) -> Unit,
) {
    // Nothing is composed while the flag is false, because the Dialog exists only inside this
    // branch.
    if (showDialog.value) {
        Dialog(
            onDismissRequest = { showDialog.value = false },
        ) {
            Column(
                modifier = baseModifier()
                    .fillMaxWidth()
                    .background(
                        color = resolveColor(bluePalette),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.stat_export_title),
                    modifier = baseModifier().padding(start = 24.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
                    style = headlineMediumBold.copy(fontSize = 20.sp),
                )
                Divider()
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each format becomes one full-width clickable row showing its name, followed
                    // by a divider.
                    formats.forEachIndexed { index, item ->
                        Text(
                            text = item.name,
                            modifier = baseModifier()
                                .fillMaxWidth()
                                .clickable {
                                    // The flag is cleared before the callback, so the dialog is
                                    // already closing when onFormatSelected starts its work.
                                    showDialog.value = false
                                    onFormatSelected(item)
                                }
                                .padding(start = 24.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
                            style = headlineSmall,
                        )
                        // The divider after the last row spans the full width to separate the list
                        // from the button. The other dividers are indented 24 dp to line up with
                        // the row text. With three formats, indices 0 and 1 get 24 dp and index 2
                        // gets 0.
                        Divider(
                            startIndent = if (index == formats.lastIndex) {
                                0.dp
                            } else {
                                24.dp
                            },
                        )
                    }
                }
                // The box is full width with 16 dp of end padding, so the button, aligned to
                // CenterEnd, sits 16 dp from the right edge.
                Box(
                    modifier = baseModifier()
                        .fillMaxWidth()
                        .padding(
                            end = 16.dp,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Closes the dialog without calling onFormatSelected, the same as dismissing
                    // it.
                    Button(
                        onClick = { showDialog.value = false },
                        modifier = baseModifier().align(alignment = Alignment.CenterEnd),
                    ) {}
                }
            }
        }
    }
}
