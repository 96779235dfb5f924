/*
 * Builds a full-width section with a palette background, an optional single-line white title, and
 * then the caller's content below it. The caller's modifier is chained after the built-in width,
 * top padding and background, so anything it adds applies inside that coloured area.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.bluePalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor

@Composable
fun Section(
    modifier: Modifier = baseModifier(),
    withTopPadding: Boolean = true,
    title: String? = null,
    content: @Composable () -> Unit,
) {
    // Top padding comes before the background, so the 8dp gap sits outside the coloured area. With
    // withTopPadding set to false, the colour starts flush at the top.
    Column(
        modifier = baseModifier()
            .fillMaxWidth()
            .padding(top = if (withTopPadding) 8.dp else 0.dp)
            .background(color = bluePalette.resolveColor())
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title draws no header, so content starts at the top edge. An empty string still
        // draws a 16dp-padded row one text line high.
        if (title != null) {
            val style = TatraTheme.typography.sectionTitle
            // Long titles are cut to one line with an ellipsis rather than wrapping.
            Text(
                text = title,
                modifier = baseModifier()
                    .fillMaxWidth()
                    .padding(16.dp),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style,
            )
        }
        content()
    }
}
