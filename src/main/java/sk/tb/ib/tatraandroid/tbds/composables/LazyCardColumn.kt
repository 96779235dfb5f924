/*
 * Shows a list of values as a lazily composed vertical column of TatraCard items, with the
 * overscroll effect turned off. Each value of type T goes both to the caller's content lambda and,
 * when given, to the click handler.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import sk.tb.ib.tatraandroid.common.defaultModifier

/**
 * A null onClick gives every card a null click handler. Otherwise each card gets its own lambda
 * bound to its item.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> LazyCardColumn(
    items: List<T>,
    modifier: Modifier = defaultModifier(),
    contentPadding: PaddingValues = PaddingValues(16.dp),
    onClick: ((T) -> Unit)? = null,
    itemContent: @Composable ColumnScope.(T) -> Unit
) {
    // Disable the overscroll effect for the list.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // Cards sit 16dp apart, on top of the outer contentPadding, which defaults to 16dp on
        // every side.
        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // No key is given, so items are tracked by position. The null contentType puts every
            // card in one reuse group.
            items(
                items = items,
                contentType = { null }
            ) { item ->
                TatraCard(
                    onClick = onClick?.let { click -> { click(item) } },
                    content = { itemContent(item) }
                )
            }
        }
    }
}
