/*
 * Renders the inside of a button for the caller's Row: a 20 dp tinted bitmap icon, the standard
 * Material icon gap, then a text label from a string resource.
 */
package sk.tb.ib.tatraandroid.parent_section

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.strongBluePalette
import strings.NativeReporter

@Composable
internal fun RowScope.AccountWidgetButtonContent(iconRes: Int, labelRes: Int) {
    // The content description comes from NativeReporter.a, not a resource; the icon uses the
    // theme's primary colour, while the label uses the strong blue palette.
    Icon(
        bitmap = ImageBitmap.imageResource(iconRes),
        contentDescription = NativeReporter.a(28955),
        modifier = Modifier.size(20.dp),
        tint = TatraTheme.colors.primary,
    )
    // ButtonDefaults.IconSpacing keeps the gap between icon and text the same as in stock Material
    // buttons.
    Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
    Text(
        text = stringResource(labelRes),
        color = resolveColor(strongBluePalette),
        style = TatraTheme.typography.body,
    )
}
