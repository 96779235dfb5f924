package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.runtime.Composable

/**
 * A screen's top bar: its title, a back button and the actions at the end (the ToolBar of the
 * design system).
 */
@Composable
fun AppBar(
    title: String,
    onBackClick: () -> Unit = {},
    actions: List<ToolbarAction?> = emptyList(),
) {
    ToolBar(title = title, onBack = onBackClick, actions = actions)
}
