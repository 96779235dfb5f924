package sk.tb.ib.tatraandroid.tbds.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import sk.tb.ib.tatraandroid.tbds.R
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.labelMediumMuted

/**
 * Reusable row component to show label and value with optional divider.
 *
 * @param modifier Modifier for the row.
 * @param labelId Resource ID for the label text.
 * @param textStyle Style for the label.
 * @param backgroundColor Background color for the row.
 * @param padding Padding for the row content.
 * @param showDivider Whether to show a divider below the row.
 * @param valueContent Content for the value.
 */
@Composable
fun RowWithLabelValue(
    modifier: Modifier = Modifier,
    @StringRes labelId: Int,
    textStyle: TextStyle? = null,
    backgroundColor: Color = TatraTheme.colors.background,
    padding: PaddingValues = PaddingValues(16.dp),
    showDivider: Boolean = true,
    valueContent: @Composable RowScope.() -> Unit = {}
) {
    // The caller's modifier comes first, so its own padding or size applies outside this row's
    // box. Background comes before padding, so the colour also fills the padded area.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(padding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null textStyle falls back to labelMediumMuted.
        Text(
            text = stringResource(labelId),
            modifier = Modifier.padding(end = 16.dp),
            style = textStyle ?: labelMediumMuted
        )
        // This runs in RowScope, so the value can use weight or align.
        valueContent()
    }
    if (showDivider) {
        // The divider is drawn after the Row, not inside it. Its 16 dp indent matches the default
        // padding but does not follow a custom one, and the indent area always gets the theme
        // background, even when backgroundColor differs.
        Divider(
            modifier = Modifier.background(TatraTheme.colors.background),
            color = colorResource(R.color.Border),
            startIndent = 16.dp
        )
    }
}
