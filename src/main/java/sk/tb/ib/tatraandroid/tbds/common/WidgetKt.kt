package sk.tb.ib.tatraandroid.tbds.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Draws nothing; it only adds a fixed 8 dp full-width vertical gap.
 */
@Composable
fun WidgetDivider() {
    Spacer(Modifier.fillMaxWidth().height(8.dp))
}
