/*
 * Shows the view-based ContextMenu in Compose at full width with 16 dp padding, rebuilding its
 * actions from the string list on each update and passing the chosen string to onSelect.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.view.ContextMenu

@Composable
fun TatraContextMenu(
    list: List<String>,
    onSelect: (String) -> Unit = {},
) {
    AndroidView(
        modifier = baseModifier().fillMaxWidth().padding(16.dp),
        factory = { context ->
            ContextMenu(context).apply {
                // The listener is set once in the factory, so it keeps the onSelect from the first
                // composition.
                setClickListener { onSelect(it) }
            }
        },
        update = { view ->
            // Each entry is an action whose id and title are the entry, without an icon.
            view.setActions(list.map { ContextMenu.ContextAction(it, 0, it) })
        },
    )
}
