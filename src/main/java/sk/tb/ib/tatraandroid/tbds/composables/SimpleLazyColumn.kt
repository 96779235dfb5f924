/*
 * Shows a generic list as spaced, rounded, palette-coloured rows, or an empty-state view when the
 * list has no items. The list composable turns each item into a label through the supplied
 * extension. Only when a click handler is given does it bind the item into a no-argument lambda.
 * The row composable then attaches click handling only for a non-null lambda, so without a handler
 * no row is clickable.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.tbds.common.EmptyState
import sk.tb.ib.tatraandroid.tbds.theme.bluePalette
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor

@Composable
fun <T> SimpleLazyColumn(
    list: List<T>,
    text: T.() -> String,
    onItemClick: (T.() -> Unit)? = null,
) {
    // An empty list skips the LazyColumn and shows the empty state filling the available height
    // instead.
    if (list.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(list) {
                // The second argument is the positional onClick. A null onItemClick gives null
                // here; otherwise it is a lambda that calls the handler with this item as
                // receiver.
                SimpleLazyColumnItem(
                    text = it.text(),
                    it.let { l ->
                        onItemClick?.let { { onItemClick.invoke(l) } }
                    },
                )
            }
        }
    } else {
        EmptyState(Modifier.fillMaxHeight())
    }
}

@Composable
fun SimpleLazyColumnItem(
    text: String,
    onClick: (() -> Unit)? = null,
) {
    // clickable is added only when a handler exists, so rows without one get no click semantics or
    // ripple.
    val clickModifier = if (onClick != null) {
        Modifier.clickable { onClick.invoke() }
    } else {
        Modifier
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = bluePalette.resolveColor(),
                shape = RoundedCornerShape(8.dp),
            )
            .then(clickModifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 16dp padding sits inside the rounded background, so the text is inset from the row
        // edges.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )
    }
}
