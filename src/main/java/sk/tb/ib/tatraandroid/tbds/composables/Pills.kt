/*
 * Renders a horizontal row of rounded text pills, taking each pill's background from its color
 * string through ColorUtils.parseColor.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.common.composeModifier
import sk.tb.ib.tatraandroid.tbds.theme.bodyMedium
import sk.tb.ib.tatraandroid.utils.ColorUtils
import sk.tb.mobapp.types.forms.controls.Pill

@SuppressLint("ResourceType")
@Composable
fun PillText(text: String, backgroundColor: Color, textColor: Color = Color.Unspecified) {
    // An unspecified text color is passed through unchanged, so Text falls back to its default
    // color. Any explicit color is drawn at 90% alpha, so Color.White becomes white at alpha 0.9.
    Text(text = text,  modifier = composeModifier()
        .background(backgroundColor, RoundedCornerShape(30.dp))
        .padding(horizontal = 8.dp, vertical = 5.dp), color = if (textColor == Color.Unspecified) textColor else textColor.copy(alpha = 0.9f), style = bodyMedium)
}

@Composable
fun PillTextList(pills: List<Pill>) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The spacer comes before each pill, so the first pill also sits 10.dp in from the row's
        // start, and an empty list gives an empty row.
        pills.forEach { pill ->
            Spacer(modifier = composeModifier().width(10.dp))
            // No text color is passed here, so pill text never gets the 0.9 alpha change.
            PillText(text = pill.text, backgroundColor = Color(ColorUtils.parseColor(pill.color)))
        }
    }
}
