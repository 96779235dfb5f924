/*
 * Renders a Material top app bar with a one-line, ellipsized title, a sidebar image as the
 * navigation button that calls onBack, and a row of actions. The two convenience overloads turn
 * one action or a vararg of actions into a list and pass it to the full ToolBar. Each non-null
 * action becomes an icon button if it has an icon, and a text button otherwise. An action's
 * selected flag both enables its button and chooses its colour, which is grey when the action is
 * unselected.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import sk.tb.ib.tatraandroid.tbds.R
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmall
import sk.tb.ib.tatraandroid.tbds.theme.mediumDarkGreyPalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.strongBluePalette

/**
 * Single-action form: the action goes in a one-element list, and the background colour and
 * elevation keep the full overload's defaults.
 */
@Composable
fun ToolBar(title: String, onBack: () -> Unit = {}, action: ToolbarAction) {
    ToolBar(title, onBack, actions = listOf(action))
}

/** A screen's tool bar with its title, back and any number of actions. */
@Composable
fun ToolBarMain(title: String, onBack: () -> Unit, vararg actions: ToolbarAction) =
    ToolBar(title, onBack, actions = actions.toList())

/**
 * Null entries in actions render nothing, so a caller can leave a slot empty without rebuilding
 * the list.
 */
@Composable
fun ToolBar(
    title: String,
    onBack: () -> Unit = {},
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    elevation: Dp = 6.dp,
    actions: List<ToolbarAction?> = emptyList(),
) {
    // zIndex(1f) draws the bar above sibling content that keeps the default z-index of 0.
    TopAppBar(
        title = {
            Text(
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TatraTheme.typography.title,
            )
        },
        modifier = Modifier.zIndex(1f),
        backgroundColor = backgroundColor,
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The navigation image is always ic_sidebar, whatever onBack does. Its null
                // contentDescription gives it no accessibility label.
                Image(
                    painterResource(R.drawable.ic_sidebar),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                )
            }
        },
        actions = {
            actions.forEach { action: ToolbarAction? ->
                if (action != null) {
                    if (action.icon != null) {
                        // Because enabled follows selected, an unselected action shows but cannot
                        // be clicked.
                        IconButton(onClick = action.onClick, enabled = action.selected) {
                            // A selected icon uses its own tint and falls back to the theme's
                            // iconTint. A Bitmap icon's tint is always null, so it always gets
                            // iconTint. An unselected icon is always grey, whatever its own tint.
                            val tint = if (action.selected) action.icon.tint ?: TatraTheme.colors.iconTint
                                       else mediumDarkGreyPalette.resolveColor()
                            // The when is exhaustive over the sealed ToolbarIcon, and the branches
                            // smart-cast action.icon to reach resId or bitmap.
                            when (action.icon) {
                                is ToolbarIcon.Resource -> {
                                    Icon(
                                        painter = painterResource(action.icon.resId),
                                        contentDescription = action.title,
                                        tint = tint,
                                        modifier = Modifier.size(28.dp)
                                    )
                                }

                                is ToolbarIcon.Bitmap -> {
                                    Icon(
                                        bitmap = action.icon.bitmap,
                                        contentDescription = action.title,
                                        tint = tint,
                                        modifier = Modifier.size(28.dp)
                                    )
                                }
                            }
                        }
                    } else {
                        // An action without an icon shows its title as text: strong blue when
                        // selected, grey otherwise.
                        Button(onClick = action.onClick, enabled = action.selected) {
                            Text(
                                text = action.title,
                                color = if (action.selected) strongBluePalette.resolveColor() else mediumDarkGreyPalette.resolveColor(),
                                style = headlineSmall
                            )
                        }
                    }
                }
            }
        },
        elevation = elevation
    )
}
